package rewards.repository

import app.rewards2.RewardsModel
import rewards.repository.RewardsRepository.OpenChallengesMode

/**
 * an interface for [RewardsRepository]
 */
interface RewardsRepositoryApi {

  /**
   * fetches the current rewards objects for a customer
   */
  suspend fun getRewardByAccountId(
    accountId: String,
    code: String = "",
    refresh: Boolean,
    useBff: Boolean,
    openChallengesMode: OpenChallengesMode = OpenChallengesMode.DO_NOT_INCLUDE_OPEN_CHALLENGES,
  ): Result<RewardsModel>

  /**
   * see [LocalDatasource.getLastUpdatedDate]
   */
  fun countRewards(): Long

  /**
   * see [LocalDatasource.deleteAndInsertAll]
   */
  suspend fun deleteAndInsertAll(rewards: List<RewardsModel>)

  /**
   * Returns all rewards; RewardsRepository reads these from RemoteDatasource, not the local cache.
   */
  suspend fun getAll(): List<RewardsModel>
}
