/*
 * Fetches an account's credit for a vendor through CreditApi and maps the response to
 * CreditModel2, wrapped in a Result. Only HTTP, connection, timeout and unknown-host exceptions
 * become failures; any other exception, including coroutine cancellation, reaches the caller.
 */
package app.remote

import app.api2.CreditApi
import app.cart.dto.toModel
import app.cart.model.CreditModel2
import retrofit2.HttpException as ApiException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/** The account's credit over CreditApi; network and HTTP failures come back as a failed Result. */
class CustomerCountriesRemoteDatasource(
    private val api: CreditApi,
) : CustomerCountriesDatasource {

    override suspend fun getCustomerCountries(vendorId: String, accountId: String): Result<CreditModel2> =
        try {
            // The mapping runs inside the try, so the same four exception types are caught whether
            // they come from the request or from the mapping.
            Result.success(api.fetchCredit(vendorId, accountId).toModel())
        } catch (error: ApiException) {
            Result.failure(error)
        } catch (error: ConnectException) {
            Result.failure(error)
        } catch (error: SocketTimeoutException) {
            Result.failure(error)
        } catch (error: UnknownHostException) {
            Result.failure(error)
        }
}
