/*
 * Builds one account's RewardsModel. getRewardByAccountId asks getRewards for a stored or freshly
 * fetched model and uses an empty model when none comes back. Depending on OpenChallengesMode, it
 * then fetches open challenges by code, or by account id when code is empty, and writes the merged
 * model back to localDatasource. getRewards reads only the local store unless refresh is set. On
 * refresh it calls either the lookup API or the remote datasource and caches the first returned
 * model locally. The remaining methods hand the call straight to one datasource.
 */
package rewards.repository

import app.lookup.LookupApi
import app.rewards2.OpenChallengeModel
import app.rewards2.RewardsModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import rewards.LocalDatasource
import rewards.RemoteDatasource

/**
 * the single source of truth for [RewardsModel] objects
 */
class RewardsRepository(
  private val remoteDatasource: RemoteDatasource,
  private val localDatasource: LocalDatasource,
  private val bffRemoteDatasource: LookupApi,
  private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) : RewardsRepositoryApi {

  enum class OpenChallengesMode {
    INCLUDE_OPEN_CHALLENGES_FROM_NETWORK,
    INCLUDE_OPEN_CHALLENGES_FROM_DATABASE,
    DO_NOT_INCLUDE_OPEN_CHALLENGES,
  }

  override suspend fun getRewardByAccountId(
    accountId: String,
    code: String,
    refresh: Boolean,
    useBff: Boolean,
    openChallengesMode: OpenChallengesMode,
  ): Result<RewardsModel> = withContext(dispatcher) {
    val localResult = getRewards(accountId, refresh, useBff)

    // A failed refresh and a missing model both become null here, so the method still returns
    // success and the error is dropped.
    var reward = localResult.getOrNull()

    if (reward == null) {
      reward = RewardsModel(accountId, null, "", listOf(), 0, 0, listOf(), listOf(), listOf())
    }

    // request open challenges depending on [openChallengesMode]
    val requestOpenChallenges = when (openChallengesMode) {
      OpenChallengesMode.INCLUDE_OPEN_CHALLENGES_FROM_NETWORK -> true
      // In database mode, stored challenges are kept, and the network is asked only when none are
      // stored.
      OpenChallengesMode.INCLUDE_OPEN_CHALLENGES_FROM_DATABASE -> reward.listOfOpenChallenges.isNullOrEmpty()
      OpenChallengesMode.DO_NOT_INCLUDE_OPEN_CHALLENGES -> false
    }

    if (!requestOpenChallenges) {
      Result.success(reward)
    } else {
      val openChallenges = requestOpenChallengesFromNetwork(code.ifEmpty { accountId })
      // A failed challenge request gives null, which replaces any existing challenge list before
      // the model is saved.
      reward = reward.copy(listOfOpenChallenges = openChallenges)
      localDatasource.insertAll(listOf(reward))
      Result.success(reward)
    }
  }

  /**
   * fetches the [RewardsModel] from the local db, or from the network when [refresh] is requested
   */
  private suspend fun getRewards(accountId: String, refresh: Boolean, useBff: Boolean): Result<RewardsModel?> {
    // if refresh was not requested then fetch from db and return it
    if (!refresh) {
      // A null model (nothing stored) reaches the caller as a success with null.
      val model = localDatasource.getByAccountId(accountId)

      return Result.success(model)
    }

    val result = if (useBff) {
      bffRemoteDatasource.fetchItems(accountId)
    } else {
      remoteDatasource.getRewardsByAccountId(accountId)
    }

    return when {
      result.isFailure -> {
        Result.failure(result.exceptionOrNull()!!)
      }

      else -> {
        try {
          // only get the first object
          val remoteReward = result.getOrNull()?.firstOrNull() ?: return Result.success(null)

          // cache the remote reward locally
          localDatasource.insertAll(listOf(remoteReward))

          Result.success(remoteReward)
        } catch (e: Throwable) {
          Result.failure(e)
        }
      }
    }
  }

  private suspend fun requestOpenChallengesFromNetwork(accountId: String): List<OpenChallengeModel>? {
    val result = remoteDatasource.getOpenChallengesByBeesAccountId(accountId)

    return when {
      result.isFailure -> {
        null
      }

      else -> {
        val list = result.getOrNull()

        list
      }
    }
  }

  override fun countRewards(): Long {
    return localDatasource.getLastUpdatedDate()
  }

  override suspend fun deleteAndInsertAll(rewards: List<RewardsModel>) {
    localDatasource.deleteAndInsertAll(rewards)
  }

  override suspend fun getAll(): List<RewardsModel> {
    return remoteDatasource.getAll()
  }
}
