/*
 * Room access to the KpiTypeEntity table, whose deleteAndInsert replaces every stored row with the
 * given list in one transaction.
 */
package com.priratra.ontap.datasource.kpiType.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import app.kpi.entity.KpiTypeEntity

@Dao
interface KpiTypeDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(items: List<KpiTypeEntity>)

    @Transaction
    @Query("SELECT * FROM KpiTypeEntity")
    suspend fun get(): List<KpiTypeEntity>

    @Query("DELETE FROM KpiTypeEntity")
    suspend fun deleteAll()

    /**
     * deleteAll must run before insertAll, and a failure in either step undoes both.
     */
    @Transaction
    suspend fun deleteAndInsert(items: List<KpiTypeEntity>){
        deleteAll()
        insertAll(items)
    }

}
