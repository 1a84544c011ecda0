/*
 * Contract for local account flag storage: per-account reads, bulk insert, wipe and last update
 * time.
 */
package datasource.sollalio

import account.flag2.AccountFlagModel

interface AccountFlagLocalDatasourceApi {
    suspend fun getAllByAccount(ref: String): List<AccountFlagModel>

    suspend fun insertAll(list: List<AccountFlagModel>)

    suspend fun deleteAll()

    fun saveLastUpdateDate(now: Long)
}
