/*
 * Room data-access interface over three tables: user KPI rows, categories and pillars. Each table
 * has a bulk insert that replaces rows on conflict, a full delete, and a transactional
 * delete-then-insert that swaps its whole contents in one step. Reads return the KPIs of one
 * category, the categories of one pillar with their KPIs attached, or categories and pillars
 * sorted by order_display.
 */
package com.priratra.ontap.datasource.syviRel.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import app.kpi.CategoriesWithUserKpis as CategoriesWithUserKpisEntity
import app.kpi.CategoryEntity
import app.kpi.PillarEntity
import app.kpi.SyviRelEntity

@Dao
interface SyviRelDao {

    // Insert operations
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(userKpis: List<app.kpi.SyviRelEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCategories(categories: List<CategoryEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertPillars(pillars: List<PillarEntity>)

    @Query("DELETE FROM CategoryEntity")
    suspend fun deleteAllCategories()

    @Query("DELETE FROM PillarEntity")
    suspend fun deleteAllPillars()

    @Query("DELETE FROM app_entity_user_kpis")
    suspend fun deleteAll()

    // Atomic transaction for replacing all KPIs
    @Transaction
    suspend fun deleteAndInsertUserKpis(userKpis: List<app.kpi.SyviRelEntity>) {
        deleteAll()
        insertAll(userKpis)
    }
    /**
     * Like the other deleteAndInsert methods, this runs its two calls in one transaction. A failed
     * insert rolls back the delete, and readers never see the table half replaced.
     */
    @Transaction
    suspend fun deleteAndInsertCategories(categories: List<CategoryEntity>) {
        deleteAllCategories()
        insertCategories(categories)
    }

    @Transaction
    suspend fun deleteAndInsertPillars(pillars: List<PillarEntity>) {
        deleteAllPillars()
        insertPillars(pillars)
    }

    // Query operations
    @Query("SELECT * FROM app_entity_user_kpis WHERE type_progress = :categoryId ORDER BY `order` DESC")
    suspend fun getByCategoryAsync(categoryId: String): List<app.kpi.SyviRelEntity>


    /**
     * The inner join keeps only categories whose pillar_id equals the given pillar's id. An
     * unknown pillar id gives an empty list.
     */
    @Transaction
    @Query("""
        SELECT cu.*
        FROM CategoryEntity AS cu
        INNER JOIN PillarEntity AS pl ON cu.pillar_id = pl.id
        WHERE pl.id = :pillarId
    """)
    suspend fun getCategoriesWithKpisByPillarId(pillarId: String): List<CategoriesWithUserKpisEntity>

    @Query("SELECT * FROM CategoryEntity ORDER BY `order_display`")
    suspend fun getCategoriesAsync(): List<CategoryEntity>

    @Query("SELECT * FROM CategoryEntity ORDER BY order_display")
    suspend fun getOrderedCategoriesAsync(): List<CategoryEntity>

    @Query("SELECT * FROM PillarEntity ORDER BY `order_display`")
    suspend fun getPillars(): List<PillarEntity>
}
