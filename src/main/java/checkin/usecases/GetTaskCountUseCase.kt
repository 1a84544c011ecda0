/*
 * Contract for counting the tasks stored for an id.
 */
package checkin.usecases

interface GetTaskCountUseCase {
    suspend fun getTaskCount(id: String): Int
}
