package accountlocal

import com.priratra.ontap.datasource.account.model.AccountModel
import com.priratra.ontap.datasource.account.model.AccountSimpleModel
import java.time.LocalDateTime

/**
 * Only the contract is declared here; ordering and filtering are each implementation's concern.
 */
interface AccountLocalDatasource {
  suspend fun getAllOrderedByName(): List<AccountModel>

  suspend fun getAllWithVisitIdOrderedByNameFrom(visitId: String): List<AccountModel>
  suspend fun deleteAndInsert(items: List<AccountModel>)

  suspend fun getByAccountIds(
    oidAccountId: String,
    accountIds: List<String>
  ): List<AccountModel>

  /**
   * Same lookup as getByAccountIds, with an added since bound.
   */
  suspend fun getByAccountIdsSince(
    oidAccountId: String,
    accountIds: List<String>,
    since: LocalDateTime
  ): List<AccountModel>

  suspend fun getSimpleAccountsByIds(ids: List<String>): List<AccountSimpleModel>
}
