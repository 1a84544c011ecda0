/*
 * Fetches accounts and delivery windows from DeliveryApi and maps each response item to its model
 * with toModel. Delivery-window fetching turns ApiException, ConnectException,
 * SocketTimeoutException and UnknownHostException into Result.failure, while any other exception
 * reaches the caller; account fetching has no catch, so its errors always propagate.
 */
package accountlocal

import account.mapping.toModel
import app.api.DeliveryApi
import app.features.FeatureToggle
import com.priratra.ontap.datasource.account.model.AccountModel
import com.priratra.ontap.datasource.account.model.DeliveryWindowModel
import network.retrofit.callbacks.ApiException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

class AccountRemoteDatasourceImpl(
  private val accountClient: DeliveryApi,
  private val accountDisplayNameFeatureFlag: FeatureToggle
) : AccountRemoteDatasource {

  override suspend fun getAllByBdrToken(): List<AccountModel> {
    // The toggle is read once per call, so every item in one response is mapped with the same
    // value.
    val shouldDisplayAccountName = accountDisplayNameFeatureFlag.isEnabled
    val displayName: String? = null

    return accountClient.getAccounts(accountId = "")
      .map { item -> item.toModel(shouldDisplayAccountName, displayName) }
  }

  override suspend fun getAllDeliveryWindowsById(accountId: String): Result<List<DeliveryWindowModel>> {
    return try {
      val data = accountClient.getDeliveryWindows(accountId)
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
