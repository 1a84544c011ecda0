package app.melrerio.usecases

/**
 * Whether the visit has tasks that were justified (left undone with a reason).
 */
interface HasJustifiedTasksUseCase {
    suspend operator fun invoke(visitId: String): Boolean
}
