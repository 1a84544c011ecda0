/*
 * Declares a suspend fetch of open reward challenges for a profile and pocId, optionally
 * refreshed.
 */
package app.usecase2

import app.rewards2.OpenChallengeModel
import app.state.RoomStateResult

interface GetRewardsOpenChallengesUseCase {
    suspend fun fetchRewards(profileId: String, pocId: String, refresh: Boolean): RoomStateResult<List<OpenChallengeModel>>
}
