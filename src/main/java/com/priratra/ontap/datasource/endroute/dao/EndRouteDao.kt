/*
 * Room access to the EndRouteJustificationOptionEntity table, whose deleteAndInsertAll swaps the
 * whole stored list for a new one inside a single transaction.
 */
package com.priratra.ontap.datasource.endroute.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import app.endroute.justification.EndRouteJustificationOptionEntity

@Dao
interface EndRouteDao {

    /**
     * A row whose primary key already exists is overwritten instead of failing the insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(items: List<EndRouteJustificationOptionEntity>)

    @Transaction
    @Query("SELECT * FROM EndRouteJustificationOptionEntity")
    suspend fun getAll(): List<EndRouteJustificationOptionEntity>

    @Query("DELETE FROM EndRouteJustificationOptionEntity")
    suspend fun deleteAll()


    /**
     * If the insert fails, the delete rolls back too, so the old rows survive; an empty list
     * leaves the table empty.
     */
    @Transaction
    suspend fun deleteAndInsertAll(items: List<EndRouteJustificationOptionEntity>) {
        deleteAll()
        insert(items)
    }

}
