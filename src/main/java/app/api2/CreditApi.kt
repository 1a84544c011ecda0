package app.api2

import app.cart.dto.CreditDto
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path

// Interfaz para acceso a datos acerca del crédito del vendedor.
interface CreditApi {

    // Obtiene detalles crediticios del vendedor.
    @GET("api/bees-force-order-taking-bff/v1/accounts/{bees_account_id}/credit")
    suspend fun fetchCredit(
        @Path("bees_account_id") beesAccountId: String,
        @Header("vendorAccountId") accountId: String
    ): CreditDto
}
