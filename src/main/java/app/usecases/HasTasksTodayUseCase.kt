package app.usecases

/**
 * Whether the rep has tasks for today.
 */
interface HasTasksTodayUseCase {
    suspend operator fun invoke(): Boolean
}
