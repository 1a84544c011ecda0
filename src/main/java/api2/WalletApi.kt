/*
 * Retrofit service whose suspend call fetches the wallets of one bdr id, placed into the URL path.
 */
package api2

import retrofit2.http.GET
import retrofit2.http.Path
import dorderia.DordeRiaDto

interface WalletApi {
    @GET("v1/bees-force-dorderia-service/bdrs/{bdrId}/wallets")
    suspend fun getWallets(
        @Path("bdrId") bdrId: String,
    ): List<DordeRiaDto>
}
