/*
 * Requests revenue chart data for a period and an optional list of store IDs. It turns the
 * returned map into a list of models and wraps the outcome in a Result.
 */
package app.revenuechart

import app.revenue.dto.toModel
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kpi.api.RevenueChartApiClient
import retrofit2.HttpException as ApiException
import revenue.RevenueChartModel

class RevenueChartRemoteDataSourceImpl(
    private val revenueChartClient: RevenueChartApiClient
) : RevenueChartRemoteSource {


    override suspend fun fetchRevenueChart(
        period: Int,
        storeIds: List<Long?>?
    ): Result<List<RevenueChartModel>> {
        // Retrofit's HttpException, imported here as ApiException, and the three network
        // exceptions become Result.failure. Any other exception propagates.
        return try {
            val response = revenueChartClient.fetchRevenueChart(
                period,
                storeIds
            )
            // Each map entry yields one model built from its value and its key, so the list has
            // one model per entry, in the map's iteration order.
            val result = response.map {
                it.value.toModel(it.key)
            }
            Result.success(result)
        } catch (exception: ApiException) {
            Result.failure(exception)
        } catch (exception: ConnectException) {
            Result.failure(exception)
        } catch (exception: SocketTimeoutException) {
            Result.failure(exception)
        } catch (exception: UnknownHostException) {
            Result.failure(exception)
        }
    }
}
