/*
 * Declares remote fetches of rewards and open challenges per account, returned as Result, plus an
 * unwrapped getAll.
 */
package rewards

import app.rewards2.OpenChallengeModel
import app.rewards2.RewardsModel

interface RemoteDatasource {
    suspend fun getRewardsByAccountId(accountId: String): Result<List<RewardsModel>>

    suspend fun getOpenChallengesByBeesAccountId(accountId: String): Result<List<OpenChallengeModel>>

    suspend fun getAll(): List<RewardsModel>
}
