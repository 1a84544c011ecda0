/*
 * Stores rewards through a DAO after mapping models to entities, and reads them back as models.
 * insertAll writes in the background on the injected scope. deleteAndInsertAll suspends until the
 * DAO call returns, then records the wall-clock time in shared preferences, which
 * getLastUpdatedDate reads back.
 */
package rewards

import accountlocal.WallClock
import app.rewards.toModel
import app.rewards2.RewardsModel
import app.rewards2.toEntity
import com.priratra.ontap.datasource.rewards.dao.RewardsDao
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import rewards2.SharedPreferencesStore

class RewardsLocalDatasource(val rewardsDao: RewardsDao,
                             private val updateScope: CoroutineScope,
                             private val sharedPreferences: SharedPreferencesStore) : LocalDatasource {

    companion object {
        private const val KEY_REWARDS_LAST_UPDATED_DATE = "KEY_REWARDS_LAST_UPDATED_DATE"
    }

    override fun insertAll(list: List<RewardsModel>) {
        // Returns before the write finishes, because the DAO insert runs later on updateScope, so
        // a read right after may not see the rows.
        updateScope.launch {
            val rewardsEntityList = list.map { rewardsModel ->
                rewardsModel.toEntity()
            }
            rewardsDao.insertAll(rewardsEntityList)
        }
    }

    override fun getLastUpdatedDate(): Long {
        return sharedPreferences.getLong(KEY_REWARDS_LAST_UPDATED_DATE)
    }

    override suspend fun deleteAndInsertAll(list: List<RewardsModel>) {
        val rewardsEntityList = list.map { rewardsModel ->
            rewardsModel.toEntity()
        }
        rewardsDao.deleteAndInsertAll(rewardsEntityList)

        // Remember when the local rewards were last replaced
        val currentTime = WallClock.now()
        sharedPreferences.saveLong(KEY_REWARDS_LAST_UPDATED_DATE, currentTime)
    }

    override suspend fun getByAccountId(accountId: String): RewardsModel? {
        val rewardsEntity = rewardsDao.getByAccountId(accountId)
        return rewardsEntity?.let {
            it.toModel()
        }
    }
}
