/*
 * Contract telling whether a visit's tasks were answered in their set order.
 */
package task.usecases

interface IsTasksAnsweredInOrderUseCase {
    suspend operator fun invoke(visitId: String): Boolean
}
