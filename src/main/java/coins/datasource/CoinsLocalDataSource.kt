/*
 * Keeps coins in the database through the DAO and the last-update timestamp in preferences,
 * mapping between entity and model on every read and write.
 */
package coins.datasource

import com.priratra.ontap.datasource.coins.dao.CoinsDao
import app.coins2.CoinsPreferences
import coins2.toModel
import coins3.CoinsModel
import coins3.toEntity

class CoinsLocalDataSource(private val dao: CoinsDao, private val sharedPreferences: CoinsPreferences): CoinsLocalApi {
    override suspend fun get(): List<CoinsModel> = dao.get().map { it.toModel() }

    override suspend fun deleteAndInsert(list: List<CoinsModel>) {
        dao.deleteAndInsert(list.map { it.toEntity() })
    }

    /**
     * This key and the one in set must stay identical, or the saved date is never read back.
     */
    override fun getLastUpdateDate(): Long = sharedPreferences.getLong("KEY_COINS_LAST_UPDATE_DATE")

    override fun set(date: Long) = sharedPreferences.saveLong("KEY_COINS_LAST_UPDATE_DATE", date)
}
