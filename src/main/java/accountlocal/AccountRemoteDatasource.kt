/*
 * Declares remote account fetching: a plain account list, and per-account delivery windows wrapped
 * in Result.
 */
package accountlocal

import com.priratra.ontap.datasource.account.model.AccountModel
import com.priratra.ontap.datasource.account.model.DeliveryWindowModel

interface AccountRemoteDatasource {
  suspend fun getAllByBdrToken(): List<AccountModel>
  suspend fun getAllDeliveryWindowsById(accountId: String): Result<List<DeliveryWindowModel>>
}
