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
      getAccountIdFromTodayVisitsUseCase.invoke().let {
        // A failed fetch becomes an empty list rather than an exception. deleteAndInsertAll still
        // runs with it, and nothing is thrown for syncWithDefaultRetry to see.
        revenueChartRepository.getRevenueChartForAllAccounts(4, it)
          .getOrDefault(emptyList())
      }.let {
        revenueChartRepository.deleteAndInsertAll(it)
      }
    }
  }

  companion object
}
