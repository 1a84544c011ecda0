/*
 * Fetches category responses from the remote client and maps each DTO to the model. getByAccountId
 * reports HTTP and network errors as a Result. getAll returns the mapped list directly.
 */
package datasource.categorypockpi

import kpi.api.CategoryPocKpiApi as CategoryPocKpiClient
import app.kpi.dto.toModel
import dashboard.CategoryMidaLinResponse
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import retrofit2.HttpException

class CategoryMidaLinRemoteDatasource(
    private val categoryMidaLinClient: CategoryPocKpiClient
) : CategoryMidaLinRemoteSource {

    /**
     * Only HttpException and these three network exceptions become failures; any other exception, including
     * coroutine cancellation, is rethrown.
     */
    override suspend fun getByAccountId(accountId: String): Result<List<CategoryMidaLinResponse>> =
        try {
            // Mapping runs inside the try, so the Result is built only after every item has
            // converted.
            Result.success(
                categoryMidaLinClient.getByAccountId(accountId)
                    .map { it.toModel() }
            )
        } catch (e: HttpException) {
            Result.failure(e)
        } catch (e: ConnectException) {
            Result.failure(e)
        } catch (e: UnknownHostException) {
            Result.failure(e)
        } catch (e: SocketTimeoutException) {
            Result.failure(e)
        }

    /**
     * Unlike getByAccountId, nothing is caught here, so HTTP and network errors reach the caller
     * as thrown exceptions.
     */
    override suspend fun getAll(): List<CategoryMidaLinResponse> = categoryMidaLinClient.getAll().map { it.toModel() }
}
