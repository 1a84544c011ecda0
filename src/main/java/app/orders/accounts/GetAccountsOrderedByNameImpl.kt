/*
 * Filters today's accounts from the repository by a case-insensitive substring match on display id
 * or name. The first non-empty load is cached in memory, and the filter runs on a background
 * dispatcher.
 */
package app.orders.accounts

import account.AccountRepository
import com.priratra.ontap.datasource.account.model.AccountModelWithVisitId
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Locale

class GetAccountsOrderedByNameImpl(
    private val accountRepository: AccountRepository,
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default
) : GetAccountsOrderedByName {

    /**
     * Stays empty until a load returns accounts, so an empty result makes the next call hit the
     * repository again.
     */
    private var accounts: List<AccountModelWithVisitId> = listOf()

    override suspend fun getOrderedByName(name: String): List<AccountModelWithVisitId> {
        val locale = Locale.getDefault()
        // The query is trimmed and lowercased with the default locale, so "  AB1 " becomes "ab1".
        val searchName = name.trim().lowercase(locale)
        // Accounts are loaded once and reused for later searches
        if (accounts.isEmpty()) {
            accounts = accountRepository.getAccountsForToday()
        }

        // A blank query skips filtering and returns the whole cached list.
        if (searchName.isBlank()) {
            return accounts
        }

        return withContext(defaultDispatcher) {
            accounts.filter { account ->
                val accountIdMatches =
                    account.accountModel.displayId().lowercase(locale)
                        .contains(searchName)
                val accountNameMatches =
                    account.accountModel.name.lowercase(locale).contains(searchName)
                accountIdMatches || accountNameMatches
            }
        }
    }
}
