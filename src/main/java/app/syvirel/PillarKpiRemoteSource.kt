package app.syvirel

import app.dashboard2.CategoryModel
import app.dashboard2.PillarModel
import app.dashboard2.SyviRelModel
import java.time.LocalDateTime

/**
 * Besides the getters, this also declares inserts for categories and pillars.
 */
interface PillarKpiRemoteSource {
    fun setLastSyncTime(syncTime: LocalDateTime?)

    suspend fun getAllCategories(): List<CategoryModel>

    suspend fun insertCategories(categories: List<CategoryModel>)

    /**
     * Takes a sub-category id.
     */
    suspend fun getKpisByCategoryId(subCategoryId: String): List<SyviRelModel>

    suspend fun getCategoriesWithKpisByPillarId(pillarId: String): List<CategoryModel>

    /**
     * Takes an ArrayList, like SyviRelRepository.saveUserKpis.
     */
    suspend fun updateUserKpis(userKpis: ArrayList<SyviRelModel>)

    suspend fun insertPillars(pillars: List<PillarModel>)

}
