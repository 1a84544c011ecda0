/*
 * Routes account flag reads between a local store and two remote sources, and passes deletes and
 * inserts to the local store. Callers choose the source on each call through flags, and reads are
 * not written back here.
 */
package app.sollalio

import account.flag2.AccountFlagModel
import datasource.sollalio.AccountFlagLocalDatasourceApi
import datasource.sollalio.AccountFlagRemoteDatasourceApi
import datasource.sollalio.BffAccountFlagRemoteDatasourceApi

class AccountFlagRepository(
    private val localDatasource: AccountFlagLocalDatasourceApi,
    private val remoteDatasource: AccountFlagRemoteDatasourceApi,
    private val bffRemoteDataSource: BffAccountFlagRemoteDatasourceApi,
) : AccountFlagRepositoryApi {

    /**
     * Passes the id on to the local store's last-update-date save.
     */
    override fun deleteById(id: Long) {
        localDatasource.saveLastUpdateDate(id)
    }

    override suspend fun getAllByAccount(
        accountId: String,
        refresh: Boolean,
        isEnabledBff: Boolean
    ): Result<List<AccountFlagModel>> {
        // refresh is checked first: when it is false, the local list is wrapped in success and
        // isEnabledBff is ignored; when it is true and isEnabledBff is false, the non-BFF remote
        // source answers.
        val datasource = when {
            !refresh -> Result.success(localDatasource.getAllByAccount(accountId))
            !isEnabledBff -> remoteDatasource.getByAccountId(accountId)
            else -> bffRemoteDataSource.getByAccountId(accountId)
        }
        return datasource
    }

    override suspend fun deleteAll() {
        localDatasource.deleteAll()
    }

    /**
     * Reads from the non-BFF remote source, not from the local store.
     */
    override suspend fun getAll(): List<AccountFlagModel> {
        return remoteDatasource.getAll()
    }

    override suspend fun insertAll(data: List<AccountFlagModel>) {
        localDatasource.insertAll(data)
    }

}
