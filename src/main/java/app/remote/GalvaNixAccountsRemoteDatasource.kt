/*
 * Fetches payment methods and delivery windows through CheckoutApi, maps the responses to models
 * and wraps them in a Result. Only HTTP errors and three network exceptions (refused connection,
 * timeout, unknown host) become Result.failure. Any other exception, including one thrown while
 * mapping the response, propagates to the caller. Payment methods are requested in the device's
 * current language.
 */
package app.remote

import app.api2.CheckoutApi
import app.cart.dto.toModel
import app.cart.model.PaymentMethodModel
import app.cart.dto.toDeliveryWindowModel
import app.cart.model.DeliveryWindowsModel
import app.cart.model.PaginationResult
import retrofit2.HttpException as ApiException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.Locale

class GalvaNixAccountsRemoteDatasource(
    private val client: CheckoutApi,
) : GalvaNixAccountsDatasource {
    override suspend fun getPaymentMethodsByAccountId(vendorId: String, accountId: String): Result<List<PaymentMethodModel>> {
        return try {
            // Locale.getDefault().language supplies the ISO 639 language code, for example "pt"
            // for a Portuguese locale, so the response can be localized.
            val response = client.fetchPaymentMethods(vendorId, accountId, Locale.getDefault().language)
            val paymentMethods = response.paymentMethods.map { it.toModel() }
            Result.success(paymentMethods)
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

    override suspend fun getDeliveryWindowByAccountId(
        vendorId: String,
        accountId: String,
        page: Int?,
    ): Result<PaginationResult<DeliveryWindowsModel>> {
        return try {
            // The page is passed through as given, including null.
            val response = client.fetchDeliveryWindows(vendorId, accountId, page)
            val result = response.toDeliveryWindowModel()
            Result.success(result)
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
}
