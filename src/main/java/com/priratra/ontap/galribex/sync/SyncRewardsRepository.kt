/*
 * Fetches all rewards through the rewards repository and passes that result back to the same
 * repository's deleteAndInsertAll, within one syncWithDefaultRetry block.
 */
package com.priratra.ontap.galribex.sync

import android.annotation.SuppressLint
import com.priratra.ontap.sync.model.entity.SyncEntity
import pillars.PillarsState
import ontap.sync.retry.syncWithDefaultRetry
import rewards.repository.RewardsRepositoryApi
import sync.repository.SyncRepository

class SyncRewardsRepository(
  private val rewardsRepository: RewardsRepositoryApi,
) : SyncRepository() {

  @SuppressLint("CheckResult")
  override suspend fun syncDownWithRetry(syncEntity: SyncEntity): PillarsState {

    return syncWithDefaultRetry("SyncRewardsRepository") {
      // The write starts only after getAll returns.
      rewardsRepository.getAll().let {
        rewardsRepository.deleteAndInsertAll(it)
      }
    }
  }

  companion object
}
