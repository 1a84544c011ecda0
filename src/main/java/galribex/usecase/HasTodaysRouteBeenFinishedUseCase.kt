/*
 * Declares a parameterless suspend check of whether today's route is finished.
 */
package galribex.usecase

interface HasTodaysRouteBeenFinishedUseCase {
    suspend operator fun invoke(): Boolean
}
