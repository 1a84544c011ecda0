package app.api2

import app.cart.dto.DeliveryWindowsDto
import app.cart.dto.PaginationResult
import app.cart.dto.PaymentMethods
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * beesAccountId fills the path while accountId goes in the vendorAccountId header; Retrofit leaves
 * a null page out of the query.
 */
interface CheckoutApi {
    // Obtiene las ventanas de entrega disponibles para la cuenta asociada al vendedor.
    @GET("api/bees-force-order-taking-bff/v1/accounts/{bees_account_id}/delivery_windows")
    suspend fun fetchDeliveryWindows(
        @Path("bees_account_id") beesAccountId: String,
        @Header("vendorAccountId") accountId: String,
        @Query("page") page: Int?
    ): PaginationResult<DeliveryWindowsDto>

    // Permite obtener las opciones de pago relacionadas a un account y vendedor id
    @GET("api/bees-force-order-taking-bff/v1/accounts/{bees_account_id}/payment_methods")
    suspend fun fetchPaymentMethods(
        @Path("bees_account_id") beesAccountId: String,
        @Header("vendorAccountId") accountId: String,
        @Header("Accept-Language") acceptLanguage: String
    ): PaymentMethods
}
