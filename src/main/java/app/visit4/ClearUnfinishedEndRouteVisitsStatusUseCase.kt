package app.visit4

/**
 * Clears the end-route status of the visits left unfinished. EndRouteViewModel takes one, and Koin
 * binds ClearUnfinishedEndRouteVisitsUseCase to this type.
 */
interface ClearUnfinishedEndRouteVisitsStatusUseCase {
    operator fun invoke()
}
