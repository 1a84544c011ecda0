/*
 * Declares the cart endpoints as Retrofit suspend calls, so callers must run them inside a
 * coroutine. Each call puts the account id in the URL path and sends the vendor account id as the
 * vendorAccountId header. Simulation has two forms: POST for the first run and PUT for an update,
 * both on the same URL. The two extension functions wrap those forms and fix the include query to
 * REWARDS, so callers only supply the cart data and language.
 */
package app.api2

import app.cart.dto.CartBodyRequestDto
import app.cart.dto.CartDto
import app.cart.dto.CartSimulationDto
import checkout.cart.CartRequestDto
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * createCart returns a list of carts rather than the single created one, and deleteCart returns
 * nothing, so a failed delete shows only as a thrown exception. simulateCart and
 * updateCartSimulation take identical parameters.
 */
interface CartApi {

    // Fetches all carts of the account.
    @GET("api/bees-force-order-taking-bff/v1/accounts/{bees_account_id}/carts")
    suspend fun fetchCarts(
        @Path("bees_account_id") beesAccountId: String,
        @Header("vendorAccountId") accountId: String
    ): List<CartDto>

    // Creates a cart on backend on the current account.
    @PUT("api/bees-force-order-taking-bff/v1/accounts/{bees_account_id}/carts")
    suspend fun createCart(
        @Path("bees_account_id") beesAccountId: String,
        @Header("vendorAccountId") accountId: String,
        @Body cartRequestDto: CartRequestDto
    ): List<CartDto>

    // Removes a cart of a customer.
    @DELETE("api/bees-force-order-taking-bff/v1/accounts/{bees_account_id}/carts/{cart_id}")
    suspend fun deleteCart(
        @Path("bees_account_id") beesAccountId: String,
        @Path("cart_id") cartId: String,
        @Header("vendorAccountId") accountId: String
    )

    // Simulates a cart on the backend.
    @POST("api/bees-force-order-taking-bff/v1/accounts/{bees_account_id}/carts/{cart_id}/simulation")
    suspend fun simulateCart(
        @Path("bees_account_id") beesAccountId: String,
        @Path("cart_id") cartId: String,
        @Header("vendorAccountId") accountId: String,
        @Body request: CartBodyRequestDto,
        @Header("Accept-Language") acceptLanguage: String,
        @Query("include") include: String
    ): CartSimulationDto

    // Updates the cart simulation on the backend.
    @PUT("api/bees-force-order-taking-bff/v1/accounts/{bees_account_id}/carts/{cart_id}/simulation")
    suspend fun updateCartSimulation(
        @Path("bees_account_id") beesAccountId: String,
        @Path("cart_id") cartId: String,
        @Header("vendorAccountId") accountId: String,
        @Body request: CartBodyRequestDto,
        @Header("Accept-Language") acceptLanguage: String,
        @Query("include") include: String
    ): CartSimulationDto
}

// Simulates the cart including rewards.
suspend fun CartApi.simulateCartWithRewards(
    beesAccountId: String,
    cartId: String,
    accountId: String,
    request: CartBodyRequestDto,
    acceptLanguage: String
): CartSimulationDto {
    // Arguments are passed by name, so the interface's parameter order (headers after the body)
    // does not matter here. The request goes to .../carts/{cartId}/simulation?include=REWARDS.
    return this.simulateCart(
        beesAccountId = beesAccountId,
        cartId = cartId,
        accountId = accountId,
        request = request,
        acceptLanguage = acceptLanguage,
        include = "REWARDS"
    )
}

// Updates the cart simulation including rewards.
suspend fun CartApi.updateCartSimulationWithRewards(
    beesAccountId: String,
    cartId: String,
    accountId: String,
    request: CartBodyRequestDto,
    acceptLanguage: String
): CartSimulationDto {
    // Same call shape as simulateCartWithRewards, but it goes through the PUT endpoint, so the
    // backend updates the existing simulation instead of creating one.
    return this.updateCartSimulation(
        beesAccountId = beesAccountId,
        cartId = cartId,
        accountId = accountId,
        request = request,
        acceptLanguage = acceptLanguage,
        include = "REWARDS"
    )
}
