/*
 * Fetches KPI types through the API client and returns the outcome as a Result. A successful
 * response becomes a list, and the listed failures are returned as values instead of being thrown.
 */
package app.kpitype

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kpi.network.KpiTypesApi
import kpi.type.model.KpiTypeModel
import network.retrofit.callbacks.ApiException

class KpiTypeRemoteDataSourceImpl(
    private val client: KpiTypesApi
) : KpiTypeRemoteSource {

    override suspend fun fetchKpiTypes(): Result<List<KpiTypeModel>> {
        // Only the API exception and the three network exceptions become Result.failure. Any other
        // exception still propagates out of this suspend call.
        return try {
            val response = client.get()
            Result.success(response.toList())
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
