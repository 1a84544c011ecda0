/*
 * Fetches the wallet from the API, maps each entry to a coin model and wraps the list in a Result.
 */
package coins.datasource

import api.wallet.WalletApi
import app.coins.toModel
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

class CoinsRemoteDataSource(private val client: WalletApi): CoinsRemoteApi {

    /**
     * Only HttpException and the three connection exceptions become Result.failure; any other
     * exception, including coroutine cancellation, reaches the caller.
     */
    override suspend fun get() = try {
        Result.success(client.getWallet().map { it.toModel() }.toList())
    } catch (e: HttpException) {
        Result.failure(e)
    } catch (e: ConnectException) {
        Result.failure(e)
    } catch (e: SocketTimeoutException) {
        Result.failure(e)
    } catch (e: UnknownHostException) {
        Result.failure(e)
    }
}
