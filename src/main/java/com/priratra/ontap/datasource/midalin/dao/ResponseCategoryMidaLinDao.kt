/*
 * Room DAO for response_category_poc_kpi that reads rows by accountId and swaps the table's whole
 * contents.
 */
package com.priratra.ontap.datasource.midalin.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kpi.ResponseCategoryMidaLinEntity

@Dao
interface ResponseCategoryMidaLinDao {

    @Query("SELECT * FROM response_category_poc_kpi WHERE accountId = :accountId")
    suspend fun getByAccountId(accountId: String): List<ResponseCategoryMidaLinEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(list: List<ResponseCategoryMidaLinEntity>)

    @Query("DELETE FROM response_category_poc_kpi")
    suspend fun deleteAll()

    /**
     * The delete and the insert commit together, so a failure in insertAll rolls back the delete.
     * The table is cleared for every account, and an empty list leaves it empty.
     */
    @Transaction
    suspend fun deleteAndInsertAll(list: List<ResponseCategoryMidaLinEntity>) {
        deleteAll()
        insertAll(list)
    }
}
