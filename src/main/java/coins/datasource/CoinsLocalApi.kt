/*
 * Declares local coin storage: a cached coin list plus a last-update timestamp.
 */
package coins.datasource

import coins3.CoinsModel

interface CoinsLocalApi {
    suspend fun get(): List<CoinsModel>
    suspend fun deleteAndInsert(list: List<CoinsModel>)
    fun getLastUpdateDate(): Long
    fun set(date: Long)
}
