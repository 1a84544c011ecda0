/*
 * Contract for fetching revenue chart models for a period and an optional, nullable list of store
 * IDs.
 */
package app.revenuechart

import revenue.RevenueChartModel

interface RevenueChartRemoteSource {

    suspend fun fetchRevenueChart(
        period: Int,
        storeIds: List<Long?>?
    ): Result<List<RevenueChartModel>>
}
