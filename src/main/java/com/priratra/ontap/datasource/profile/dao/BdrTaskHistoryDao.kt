/*
 * Room DAO that keeps the BDR task history as a single group row, which is read back and replaced
 * as a whole.
 */
package com.priratra.ontap.datasource.profile.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import bdr.BdrTaskHistoryGroupEntity

@Dao
interface BdrTaskHistoryDao {

    /**
     * LIMIT 1 returns one row even if several are stored, or null if the table is empty.
     */
    @Query("SELECT * FROM bdr_task_history LIMIT 1")
    suspend fun getBdrTaskHistory(): BdrTaskHistoryGroupEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(group: BdrTaskHistoryGroupEntity)

    @Query("DELETE FROM bdr_task_history")
    suspend fun deleteAll()

    /**
     * Deleting before inserting, in one transaction, leaves only the new group. A failed insert
     * restores the old row.
     */
    @Transaction
    suspend fun deleteAndInsert(group: BdrTaskHistoryGroupEntity) {
        deleteAll()
        insertAll(group)
    }
}
