package app.offline.usecase

/**
 * Records the end-route justification as finished (true) or ongoing (false).
 */
interface SetEndRouteOngoingFlagStatusUseCase {
    operator fun invoke(isJustified: Boolean)
}
