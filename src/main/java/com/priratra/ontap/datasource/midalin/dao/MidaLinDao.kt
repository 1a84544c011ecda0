/*
 * Room DAO for the poc_kpi table: it reads all rows that match an id, saves a batch where REPLACE
 * lets a row with a clashing key overwrite the stored one, and empties the table.
 */
package com.priratra.ontap.datasource.midalin.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kpi.entity.FlexibleKpiEntity

@Dao
interface MidaLinDao {

    @Query("SELECT * FROM poc_kpi WHERE id = :id")
    suspend fun getById(id: String): List<FlexibleKpiEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(list: List<FlexibleKpiEntity>)

    @Query("DELETE FROM poc_kpi")
    suspend fun deleteAll()
}
