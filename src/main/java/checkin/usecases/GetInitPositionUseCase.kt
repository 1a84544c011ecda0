/*
 * Contract for reading a stored initial position for an id.
 */
package checkin.usecases

interface GetInitPositionUseCase {
    suspend fun getInitPosition(id: String): Long?
}
