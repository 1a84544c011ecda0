/*
 * Fetches one account's delivery windows from NotOnSyncApi, passing the bdr token and vendor id
 * from AuthCache, and maps each item of the response's data with toModel. ApiException and the
 * three network exceptions become Result.failure; any other exception propagates.
 */
package accountlocal

import account.mapping.toModel
import app.api.NotOnSyncApi
import auth.cache.AuthCache
import com.priratra.ontap.datasource.account.model.DeliveryWindowModel
import network.retrofit.callbacks.ApiException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

class BffAccountRemoteDatasourceImpl(
  private val client: NotOnSyncApi,
  private val authCache: AuthCache
) : BffAccountRemoteDatasource {

  override suspend fun getAccountDeliveryWindows(accountId: String): Result<List<DeliveryWindowModel>> {
    return try {

      // These reads sit inside the try, so a caught exception type thrown here also becomes a
      // failure.
      val bdrToken = authCache.bdrToken()
      val vendorId = authCache.vendorId

      val data = client.getDeliveryWindows(accountId, bdrToken, vendorId).data

      Result.success(data.map { it.toModel() })
    } catch (e: ApiException) {
      Result.failure(e)
    } catch (e: ConnectException) {
      Result.failure(e)
    } catch (e: SocketTimeoutException) {
      Result.failure(e)
    } catch (e: UnknownHostException) {
      Result.failure(e)
    }
  }
}
