/*
 * Searches today's accounts by a case-insensitive substring of the display id or name. The list
 * comes from the repository and is cached in this instance.
 */
package accountsearch

import account.AccountRepository
import com.priratra.ontap.datasource.account.model.AccountModelWithVisitId
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Locale

class SearchAccountsOrderedByNameImpl(
    private val accountRepository: AccountRepository
): SearchAccountsUseCase {
    /**
     * Filled on the first invoke and reused afterwards. While it stays empty, every invoke asks
     * the repository again.
     */
    private var accounts: List<AccountModelWithVisitId> = emptyList()
    private val dispatcher: CoroutineDispatcher = Dispatchers.Default

    override suspend fun invoke(query: String): List<AccountModelWithVisitId> {
        val locale = Locale.getDefault()
        // For example, "  AB " becomes "ab". Each candidate is lowercased with the same locale, so
        // the comparison ignores case.
        val normalizedQuery = query.trim().lowercase(locale)

        if (accounts.isEmpty()) {
            accounts = accountRepository.getAccountsForToday()
        }

        // A blank query returns the whole cached list without filtering.
        if (normalizedQuery.isBlank()) return accounts

        // The filtering runs on the Default dispatcher, off the caller's thread.
        return withContext(dispatcher) {
            accounts.filter {
                val accountCode = it.accountModel.displayId().lowercase(locale)
                val accountName = it.accountModel.name.lowercase(locale)
                accountCode.contains(normalizedQuery) || accountName.contains(normalizedQuery)
            }
        }
    }
}
