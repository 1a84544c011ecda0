/*
 * Searches accounts by a text query, returning matches with their visit ids.
 */
package app.orders.accounts

import com.priratra.ontap.datasource.account.model.AccountModelWithVisitId

interface GetAccountsOrderedByName {
    suspend fun getOrderedByName(name: String) : List<AccountModelWithVisitId>
}
