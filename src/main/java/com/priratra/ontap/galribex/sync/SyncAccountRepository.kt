/*
 * Fetches accounts through getAllByBdrToken on the injected repository's remote datasource and
 * passes them to that repository's local datasource deleteAndInsert, inside one
 * syncWithDefaultRetry block.
 */
package com.priratra.ontap.galribex.sync

import android.annotation.SuppressLint
import account.AccountRepository
import com.priratra.ontap.sync.model.entity.SyncEntity
import pillars.PillarsState
import ontap.sync.retry.syncWithDefaultRetry
import sync.repository.SyncRepository

class SyncAccountRepository(
  val accountRemoteRepository: AccountRepository,
) : SyncRepository() {

  /**
   * Silences Android Lint's CheckResult check, which flags ignored return values, for this method.
   */
  @SuppressLint("CheckResult")
  override suspend fun syncDownWithRetry(syncEntity: SyncEntity): PillarsState {

    return syncWithDefaultRetry("SyncAccountRepository") {
      accountRemoteRepository.remoteDatasource.getAllByBdrToken().let {
        accountRemoteRepository.localDatasource.deleteAndInsert(it)
      }
    }
  }

  companion object
}
