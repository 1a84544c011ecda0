/*
 * Room DAO for revenue_chart that reads one chart per accountId and swaps the table's whole
 * contents.
 */
package com.priratra.ontap.datasource.midalin.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import app.revenue.RevenueChart

@Dao
interface RevenueChartDao {

    /**
     * Returns null when no row matches. If several rows match, Room returns the first.
     */
    @Query("SELECT * FROM revenue_chart WHERE accountId = :accountId")
    suspend fun getRevenueChartData(accountId:String): RevenueChart?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(list: List<RevenueChart?>)

    @Query("DELETE FROM revenue_chart")
    suspend fun deleteAll()

    /**
     * Clears charts for all accounts and then inserts the list, all in one transaction, so a
     * failed insert keeps the old rows.
     */
    @Transaction
    suspend fun deleteAndInsertAll(list: List<RevenueChart?>) {
        deleteAll()
        insertAll(list)
    }
}
