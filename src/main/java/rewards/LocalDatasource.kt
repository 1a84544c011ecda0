/*
 * Declares local rewards storage: insert, replace all, lookup by account id, and last-replaced
 * time.
 */
package rewards

import app.rewards2.RewardsModel

interface LocalDatasource {

    fun insertAll(list: List<RewardsModel>)

    fun getLastUpdatedDate(): Long

    suspend fun deleteAndInsertAll(list: List<RewardsModel>)

    suspend fun getByAccountId(accountId: String): RewardsModel?
}
