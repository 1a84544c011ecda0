/*
 * Room data-access interface for DordeRiaEntity rows. It offers a bulk insert, a table wipe, a
 * full read, and an atomic full replace.
 */
package com.priratra.ontap.datasource.dorderia.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import app.dorderia.entity.DordeRiaEntity

@Dao
interface DordeRiaDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(variableCompensations: List<DordeRiaEntity>)

    @Query("DELETE FROM DordeRiaEntity")
    suspend fun deleteAll()

    @Query("SELECT * FROM DordeRiaEntity")
    suspend fun get(): List<DordeRiaEntity>

    /**
     * Deletes and inserts in one transaction. If the insert fails, the old rows stay. An empty
     * list leaves the table empty.
     */
    @Transaction
    suspend fun deleteAndInsert(variableCompensations: List<DordeRiaEntity>) {
        deleteAll()
        insertAll(variableCompensations)
    }
}
