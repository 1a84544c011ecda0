/*
 * Declares a suspend fetch of completed challenges for a profile, optionally refreshed.
 */
package app.usecase2

import app.rewards2.CompletedChallengeModel
import app.state.RoomStateResult

interface TaskHistoryRepository {
    suspend fun fetchTasks(profileId: String, refresh: Boolean): RoomStateResult<List<CompletedChallengeModel>>
}
