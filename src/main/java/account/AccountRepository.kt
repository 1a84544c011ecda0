/*
 * Fetches delivery windows for a bill-to account from one of two remote sources and passes
 * successful results to local storage. It also reads stored accounts by id, or by today's date
 * taken from the injected clock.
 */
package account

import accountlocal.AccountLocalDatasource
import accountlocal.AccountRemoteDatasource
import accountlocal.BffAccountRemoteDatasource
import com.priratra.ontap.datasource.account.model.AccountModel
import com.priratra.ontap.datasource.account.model.AccountModelWithVisitId
import com.priratra.ontap.datasource.account.model.DeliveryWindowModel
import java.time.Clock
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.flow.Flow

class AccountRepository(
    private val accountRemoteDatasource: AccountRemoteDatasource,
    internal val accountLocalDatasource: AccountLocalDatasource,
    private val bffAccountRemoteDatasource: BffAccountRemoteDatasource,
    private val clock: Clock
) {
    /**
     * accountDao and localDatasource both return the same accountLocalDatasource instance.
     */
    val accountDao get() = accountLocalDatasource
    val remoteDatasource get() = accountRemoteDatasource
    val localDatasource get() = accountLocalDatasource


   suspend fun getLastDeliveryWindows(billToId: String, useBffBaseUrl: Boolean):
            Result<List<DeliveryWindowModel>> {

        // When useBffBaseUrl is false the default remote datasource is used; when true the BFF one
        // is used. Both are keyed by billToId.
        val result = if (!(useBffBaseUrl)) {
            accountRemoteDatasource.getAllDeliveryWindowsById(billToId)
        } else {
            bffAccountRemoteDatasource.getAccountDeliveryWindows(billToId)
        }

        val processTime = LocalDateTime.now()
        // Only a successful result reaches local storage. A failed Result is still returned
        // unchanged.
        result.getOrNull()?.let {
            accountLocalDatasource.getByAccountIdsSince(billToId, it, processTime)
        }
        return result
    }


    /**
     * A null sectorId is passed on as an empty string.
     */
    suspend fun getAccountsByIds(sectorId: String?, accountIds: List<String>): List<AccountModel> =
        accountLocalDatasource.getByAccountIds(sectorId.orEmpty(), accountIds)

    suspend fun getAccountsForToday(): List<AccountModelWithVisitId> {
        // The date is written as zero-padded year-month-day text.
        val today = DateTimeFormatter.ofPattern("yyyy-MM-dd").format(LocalDate.now(clock))
        return accountLocalDatasource.getAllWithVisitIdOrderedByNameFrom(today)
    }
}
