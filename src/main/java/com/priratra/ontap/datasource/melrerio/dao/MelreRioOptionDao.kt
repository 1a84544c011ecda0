/*
 * Keeps justification_options as a full copy of the last list given. deleteAndInsertAll clears the
 * table and inserts the new list in one transaction, then returns the deleted count and the new
 * row ids.
 */
package com.priratra.ontap.datasource.melrerio.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import app.justification.MelreRioOption
import app.sync.CoverageTaskSyncResult

@Dao
interface MelreRioOptionDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(justificationOptionList: List<MelreRioOption>): LongArray

    @Query("SELECT * FROM justification_options")
    suspend fun selectAllMelreRioOptions(): List<MelreRioOption>

    @Query("DELETE FROM justification_options")
    suspend fun deleteAllMelreRioOptions(): Int

    @Transaction
    suspend fun deleteAndInsertAll(
        justificationOptionList: List<MelreRioOption>
    ): CoverageTaskSyncResult {
        // Deleting first means rows missing from the new list do not survive, and an empty list
        // leaves the table empty.
        val deletedRowsCount = deleteAllMelreRioOptions()
        val insertedRows = insert(justificationOptionList)
        return CoverageTaskSyncResult(
            deletionResult = deletedRowsCount,
            multipleInsertionResult = insertedRows
        )
    }
}
