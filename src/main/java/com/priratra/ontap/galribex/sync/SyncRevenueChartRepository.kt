/*
 * Syncs revenue charts for the account ids from today's visits. The ids go to
 * getRevenueChartForAllAccounts, and its unwrapped result goes to deleteAndInsertAll, inside one
 * syncWithDefaultRetry block.
 */
package com.priratra.ontap.galribex.sync

import com.priratra.ontap.galribex.sync.usecase.IGetAccountIdFromTodayVisitsUseCase
import com.priratra.ontap.sync.model.entity.SyncEntity
import pillars.PillarsState
import kpi.repository.RevenueChartRepository
import ontap.sync.retry.syncWithDefaultRetry
import sync.repository.SyncRepository

class SyncRevenueChartRepository(
  private val revenueChartRepository: RevenueChartRepository,
  private val getAccountIdFromTodayVisitsUseCase: IGetAccountIdFromTodayVisitsUseCase
) : SyncRepository() {

  override suspend fun syncDownWithRetry(syncEntity: SyncEntity): PillarsState {
    return syncWithDefaultRetry("SyncRevenueChartRepository") {
      // The two chained lets fix the order: ids first, then the fetch, then the store. The literal
      // 4 is passed unchanged as the first argument.
      getAccountIdFromTodayVisitsUseCase.invoke().let {
        // A failed fetch is rethrown, so deleteAndInsertAll does not run and
        // syncWithDefaultRetry sees the exception.
        revenueChartRepository.getRevenueChartForAllAccounts(4, it)
          .getOrThrow()
      }.let {
        revenueChartRepository.deleteAndInsertAll(it)
      }
    }
  }

  companion object
}
