/*
 * Remote source of account flags: one account's flags inside a Result, or all flags.
 */
package datasource.sollalio

import account.flag2.AccountFlagModel

interface AccountFlagRemoteDatasourceApi {
    suspend fun getByAccountId(accountId: String): Result<List<AccountFlagModel>>

    suspend fun getAll(): List<AccountFlagModel>
}
