/*
 * Contract for fetching one year's revenue charts for several accounts and replacing the stored
 * charts.
 */
package kpi.repository

import revenue.RevenueChartModel

interface RevenueChartRepository {
    suspend fun getRevenueChartForAllAccounts(
        year: Int,
        accountId: List<String>
    ): Result<List<RevenueChartModel>>

    suspend fun deleteAndInsertAll(list: List<RevenueChartModel>)
}
