package app.syvirel

import app.dashboard2.PillarModel
import app.dashboard2.SyviRelModel
import java.time.LocalDateTime

interface SyviRelRepository {
    /**
     * Null is an accepted sync time.
     */
    fun setLastSyncTime(syncTime: LocalDateTime?)

    suspend fun getPillars(): List<PillarModel>

    suspend fun getUserKpis(categoryId: String): List<SyviRelModel>

    suspend fun fetchPillars(): List<PillarModel>

    suspend fun deleteAndInsertPillars(pillars: List<PillarModel>)

    suspend fun deleteAndInsertUserKpis(userKpis: List<SyviRelModel>)

    /**
     * Unlike fetchPillars, this returns nothing to the caller.
     */
    suspend fun fetchUserKpis(pillarId: String)

    suspend fun saveUserKpis(userKpis: ArrayList<SyviRelModel>)

    suspend fun fetchCategories(pillarId: String)
}
