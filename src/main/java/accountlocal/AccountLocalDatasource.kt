/*
 * Declares the suspend operations for local account storage: reading accounts ordered by name,
 * optionally scoped to a visit id, looking accounts up by ids, fetching lightweight simple models,
 * and writing a batch through deleteAndInsert.
 */
package accountlocal

import com.priratra.ontap.datasource.account.model.AccountModel
import com.priratra.ontap.datasource.account.model.AccountSimpleModel
import com.priratra.ontap.datasource.account.model.DeliveryWindowModel
import java.time.LocalDateTime

interface AccountLocalDatasource {
  suspend fun getAllOrderedByName(): List<AccountModel>

  suspend fun getAllWithVisitIdOrderedByNameFrom(visitId: String): List<com.priratra.ontap.datasource.account.model.AccountModelWithVisitId>
  suspend fun deleteAndInsert(items: List<AccountModel>)

  suspend fun getByAccountIds(
    oidAccountId: String,
    accountIds: List<String>
  ): List<AccountModel>

  /**
   * Stores the delivery windows fetched for a delivery schedule, stamped with the fetch time.
   */
  suspend fun getByAccountIdsSince(
    deliveryScheduleId: String,
    deliveryWindows: List<DeliveryWindowModel>,
    time: LocalDateTime
  )

  suspend fun getSimpleAccountsByIds(ids: List<String>): List<AccountSimpleModel>
}
