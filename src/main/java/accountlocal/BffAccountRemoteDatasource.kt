/*
 * Declares delivery-window fetching for one account, with failures reported as a Result.
 */
package accountlocal

import com.priratra.ontap.datasource.account.model.DeliveryWindowModel

interface BffAccountRemoteDatasource {
  suspend fun getAccountDeliveryWindows(accountId: String): Result<List<DeliveryWindowModel>>
}
