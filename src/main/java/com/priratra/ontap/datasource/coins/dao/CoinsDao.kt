/*
 * Room data-access interface for the AppCoins table that reads every row, upserts rows by
 * replacing on conflict, clears the table, and swaps its whole content in one step.
 */
package com.priratra.ontap.datasource.coins.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import coins2.CoinsEntity

@Dao
interface CoinsDao {
    /**
     * Every stored period's row is read. The list is empty when none is stored.
     */
    @Transaction
    @Query("SELECT * FROM AppCoins")
    suspend fun get(): List<CoinsEntity>

    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(list: List<CoinsEntity>)

    @Transaction
    @Query("DELETE FROM AppCoins")
    suspend fun deleteAll()

    /**
     * Delete and insert share one transaction, so if the insert throws, the delete is rolled back
     * and the old rows stay. An empty list leaves the table empty.
     */
    @Transaction
    suspend fun deleteAndInsert(list: List<CoinsEntity>) {
        this.deleteAll()
        this.insertAll(list)
    }
}
