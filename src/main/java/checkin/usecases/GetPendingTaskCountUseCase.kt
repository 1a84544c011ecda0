/*
 * Contract for counting the pending tasks for an id.
 */
package checkin.usecases

interface GetPendingTaskCountUseCase {
    suspend fun getPendingTaskCount(id: String): Int
}
