package app.offline.usecase

/**
 * Sets the end-route justification flag. Its callers call it as a function, which forwards to
 * [setEndRouteJustification].
 */
interface SetEndRouteOngoingFlagStatusUseCase {
    fun setEndRouteJustification(isJustified: Boolean)

    operator fun invoke(isJustified: Boolean) = setEndRouteJustification(isJustified)
}
