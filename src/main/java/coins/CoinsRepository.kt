/*
 * Declares access to coin lists: a fetch from a remote source that returns a Result, a local
 * cache, and a stored last-update timestamp.
 */
package coins

import coins3.CoinsModel

interface CoinsRepository {

    fun getLastUpdateTime(): Long

    suspend fun setLastUpdateTime(timestamp: Long)

    suspend fun saveCoins(coins: List<CoinsModel>)

    suspend fun getCoinsFromRemote(): Result<List<CoinsModel>>

    suspend fun getCoinsFromLocal(): List<CoinsModel>

}
