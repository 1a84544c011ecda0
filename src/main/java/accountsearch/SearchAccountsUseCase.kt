/*
 * Contract for searching accounts with a query, called as a suspending function.
 */
package accountsearch

import com.priratra.ontap.datasource.account.model.AccountModelWithVisitId

interface SearchAccountsUseCase {
    suspend operator fun invoke(query: String): List<AccountModelWithVisitId>
}
