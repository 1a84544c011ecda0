package api.wallet

import app.coins.CoinsDto
import retrofit2.http.GET as f_2

/**
 * The call suspends, so it must be made from a coroutine.
 */
interface WalletApi {

    @f_2("v1/bees-force-coins-service/wallet")
    suspend fun getWallet(): List<CoinsDto>
}
