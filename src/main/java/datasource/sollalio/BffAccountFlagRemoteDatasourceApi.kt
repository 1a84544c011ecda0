/*
 * Contract for fetching one account's flags from the not-on-sync service.
 */
package datasource.sollalio

import account.flag2.AccountFlagModel

interface BffAccountFlagRemoteDatasourceApi {
    suspend fun getByAccountId(accountId: String): Result<List<AccountFlagModel>>
}
