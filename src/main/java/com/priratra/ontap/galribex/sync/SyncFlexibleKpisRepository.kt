/*
 * Syncs flexible KPIs for the accounts from today's visits. The use case yields account ids, the
 * remote source fetches KPIs for those ids, and the result goes to the local source's
 * deleteThenInsertAll, all in one syncWithDefaultRetry block.
 */
package com.priratra.ontap.galribex.sync

import com.priratra.ontap.galribex.sync.usecase.IGetAccountIdFromTodayVisitsUseCase
import com.priratra.ontap.sync.model.entity.SyncEntity
import pillars.PillarsState
import ontap.sync.retry.syncWithDefaultRetry
import midalin.flexible.FlexibleKpisLocalSource
import midalin.flexible.FlexibleKpisRemoteSource
import sync.repository.SyncRepository

class SyncFlexibleKpisRepository(
  private val flexibleKpisLocalDatasource: FlexibleKpisLocalSource,
  private val flexibleKpisRemoteDatasource: FlexibleKpisRemoteSource,
  private val getAccountIdFromTodayVisitsUseCase: IGetAccountIdFromTodayVisitsUseCase,
) : SyncRepository() {

    override suspend fun syncDownWithRetry(syncEntity: SyncEntity): PillarsState {
        return syncWithDefaultRetry("SyncFlexibleKpisRepository") {
            val accountIds = getAccountIdFromTodayVisitsUseCase.invoke()

            // getOrThrow yields the fetched value or throws, so on a failed fetch
            // deleteThenInsertAll is skipped and the exception leaves the block.
            flexibleKpisRemoteDatasource.fetchKpis(accountIds)
            .getOrThrow()
            .let {
                flexibleKpisLocalDatasource.deleteThenInsertAll(it)
            }
        }
    }

    companion object
}
