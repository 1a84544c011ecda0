/*
 * Retrofit interface whose suspending GET returns the wallet as a list of coin DTOs.
 */
package api.wallet

import app.coins.CoinsDto
import retrofit2.http.GET

interface WalletApi {

    @GET("v1/bees-force-coins-service/wallet")
    suspend fun getWallet(): List<CoinsDto>
}
