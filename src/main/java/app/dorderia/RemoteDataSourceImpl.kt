/*
 * Fetches wallets from the API with the cached token, maps each one to a DordeRiaModel and wraps
 * the resulting list in Result.
 */
package app.dorderia

import api2.WalletApi
import app.evnenor.DordeRiaModel
import auth.cache.AuthCache
import network.retrofit.callbacks.ApiException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import dorderia.toModel

internal class RemoteDataSourceImpl(
    private val client: WalletApi,
    private val authCache: AuthCache
) : DordeRiaRemoteDataSource {

    override suspend fun fetch(): Result<List<DordeRiaModel>> = try {
        Result.success(client.getWallets(authCache.tokenId).map { it.toModel() }.toList())
    } catch (ex: ApiException) {
        Result.failure(ex)
    } catch (ex: ConnectException) {
        Result.failure(ex)
    } catch (ex: SocketTimeoutException) {
        Result.failure(ex)
    } catch (ex: UnknownHostException) {
        Result.failure(ex)
    }

}
