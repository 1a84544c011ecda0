/*
 * Fetches revenue charts from the remote source and replaces stored charts through the local
 * source.
 */
package kpi.repository

import app.revenuechart.RevenueChartLocalDataSource
import app.revenuechart.RevenueChartRemoteSource
import revenue.RevenueChartModel

class RevenueChartRepositoryImpl(
    revenueChartRemoteDatasource: RevenueChartRemoteSource,
    revenueChartLocalDatasource: RevenueChartLocalDataSource
) : RevenueChartRepository {
    /**
     * toLongOrNull turns any non-numeric id into null, which keeps its position in the list.
     * Example: ["12","x"] becomes [12, null]. Nothing is read from or cached in the local source.
     */
    override suspend fun getRevenueChartForAllAccounts(
        year: Int,
        accountId: List<String>
    ): Result<List<RevenueChartModel>> =
        remoteDatasource.fetchRevenueChart(year, accountId.map(String::toLongOrNull))

    override suspend fun deleteAndInsertAll(list: List<RevenueChartModel>) =
        localDatasource.deleteAndInsertAll(list)

    /**
     * Although declared below the methods, these are set during construction, before any method
     * can run.
     */
    private val remoteDatasource: RevenueChartRemoteSource = revenueChartRemoteDatasource
    private val localDatasource: RevenueChartLocalDataSource = revenueChartLocalDatasource
}
