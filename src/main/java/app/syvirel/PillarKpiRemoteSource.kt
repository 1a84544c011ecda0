/*
 * Contract for a data source holding pillars, categories and user KPIs. It records a last-sync
 * time and reads categories and KPIs by category or pillar id. It also writes pillars, categories
 * and KPI updates.
 */
package app.syvirel

import app.dashboard2.CategoryModel
import app.dashboard2.CategoryWithUserKpisModel
import app.dashboard2.PillarModel
import app.dashboard2.SyviRelModel
import java.time.LocalDateTime

interface PillarKpiRemoteSource {
    fun setLastSyncTime(syncTime: LocalDateTime)

    suspend fun getAllCategories(): List<PillarModel>

    suspend fun insertCategories(categories: List<CategoryModel>)

    suspend fun getKpisByCategoryId(subCategoryId: String): List<SyviRelModel>

    suspend fun getCategoriesWithKpisByPillarId(pillarId: String): List<CategoryWithUserKpisModel>

    suspend fun updateUserKpis(userKpis: List<SyviRelModel>)

    suspend fun insertPillars(pillars: List<PillarModel>)

}
