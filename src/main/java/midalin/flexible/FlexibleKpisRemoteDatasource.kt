/*
 * Sends the string list to the flexible KPI client, maps each returned DTO to a model and wraps
 * the outcome in a Result.
 */
package midalin.flexible

import app.kpi.model.FlexibleKpiModel
import kpi.api.FlexibleKpisApi as FlexibleKpisClient
import flexible.kpi.dto.FlexibleKpiDto
import flexible.kpi.dto.toModel
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

class FlexibleKpisRemoteDatasource(private val flexibleKpisClient: FlexibleKpisClient): FlexibleKpisRemoteSource {
    /**
     * Only HttpException and the three connection exceptions become Result.failure; any other
     * exception, such as a mapping error or coroutine cancellation, is thrown to the caller.
     */
    override suspend fun fetchKpis(requestBody: List<String>) = try {
        Result.success(flexibleKpisClient.get(requestBody).map(FlexibleKpiDto::toModel))
    } catch (e: HttpException) {
        Result.failure(e)
    } catch (e: ConnectException) {
        Result.failure(e)
    } catch (e: SocketTimeoutException) {
        Result.failure(e)
    } catch (e: UnknownHostException) {
        Result.failure(e)
    }
}
