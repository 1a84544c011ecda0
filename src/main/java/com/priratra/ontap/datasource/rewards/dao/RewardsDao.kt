/*
 * Room DAO for rewards per accountId, with a transactional swap of the whole table.
 */
package com.priratra.ontap.datasource.rewards.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import app.rewards.RewardsEntity

@Dao
interface RewardsDao {
    /**
     * Returns null when the account has no row.
     */
    @Query("SELECT * FROM rewards WHERE accountId = :accountId")
    suspend fun getByAccountId(accountId: String): RewardsEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(list: List<RewardsEntity>)

    @Query("DELETE FROM rewards")
    suspend fun deleteAll()

    /**
     * In one transaction, it removes rewards for all accounts and then inserts the list, so the
     * two steps commit or fail together.
     */
    @Transaction
    suspend fun deleteAndInsertAll(list: List<RewardsEntity>) {
        deleteAll()
        insertAll(list)
    }
}
