/*
 * Stores account flags on the device: models become DAO entities on insert and are mapped back to
 * models on read. The last update time is kept in shared preferences, not in the database.
 */
package datasource.sollalio

import account.flag.toModel
import account.flag2.AccountFlagModel
import com.priratra.ontap.datasource.sollalio.dao.SollaLioDao as AccountFlagDao
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import rewards2.SharedPreferencesStore

class AccountFlagLocalDatasource(
    private val accountFlagDao: AccountFlagDao,
    private val updateScope: CoroutineScope,
    private val sharedPreferences: SharedPreferencesStore,
) : AccountFlagLocalDatasourceApi {
    override fun saveLastUpdateDate(now: Long) {
        sharedPreferences.saveLong("KEY_RED_FLAGS_LAST_UPDATE_DATE", now)
    }

    override suspend fun insertAll(list: List<AccountFlagModel>) {
        // The insert is launched on updateScope and the method returns without waiting, so a read
        // made right after may not see the new rows yet.
        updateScope.launch { accountFlagDao.insert(list.map { it.toEntity() }) }
    }

    override suspend fun getAllByAccount(ref: String): List<AccountFlagModel> {
        val result = accountFlagDao.selectAllByAccount(ref)
        return result.map { it.toModel() }
    }

    override suspend fun deleteAll() {
        accountFlagDao.deleteAll()
    }
}
