/*
 * Room access to the visit_justification_options table: read every row or one row by key, upsert a
 * list, clear the table, or replace the whole set in one step.
 */
package com.priratra.ontap.datasource.selnedor.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import pridato.SelneDorOptionEntity

@Dao
interface SelneDorDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(visitJustifications: List<SelneDorOptionEntity>)

    @Query("SELECT * FROM visit_justification_options")
    suspend fun getAll(): List<SelneDorOptionEntity>

    @Query("DELETE FROM visit_justification_options")
    suspend fun deleteAll()

    /**
     * Both steps share one transaction, so if the insert fails the delete is rolled back too and
     * the old rows stay in place.
     */
    @Transaction
    suspend fun deleteAndInsertAll(entities: List<SelneDorOptionEntity>) {
        deleteAll()
        insert(entities)
    }

    /**
     * This is not suspend, so the caller chooses the thread. It returns null when no row has that
     * key.
     */
    @Query("SELECT * FROM visit_justification_options WHERE `key` = :selected")
    fun getSelneDorSelected(selected: String): SelneDorOptionEntity?
}
