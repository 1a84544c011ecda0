package app.syvirel

import app.dashboard2.PillarModel
import app.dashboard2.SyviRelModel
import java.time.LocalDateTime
import app.dashboard2.CategoriesWithUserKpisModel

interface SyviRelDataRepository {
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

/**
 * Pillars and per-pillar KPIs come from the remote source. Categories, sorted KPIs and the
 * by-pillar view come from local storage, which the insert methods refill.
 */
class SyviRelRepository(
    private val localDataSource: SyviRelLocalDatasource,
    private val remoteDataSource: SyviRelRemoteDatasource,
) : SyviRelDataRepository {
    override fun setLastSyncTime(newTime: LocalDateTime) = localDataSource.setLastSyncTime(newTime)

    override suspend fun getPillars(): List<PillarModel> = remoteDataSource.getCategories()

    override suspend fun getUserKpisByPillarId(categoryId: String): List<SyviRelModel> =
        remoteDataSource.getKpisForCategory(categoryId)

    override suspend fun getCategoriesWithKpis(): List<PillarModel> = localDataSource.getAllCategories()

    /**
     * The local source drops KPIs that have no monthly indicator.
     */
    override suspend fun getKpisSorted(categoryId: String): List<SyviRelModel> =
        localDataSource.getKpisByCategoryId(categoryId)

    /**
     * Returns once the write is launched, not once it is stored.
     */
    override suspend fun insertUserKpis(syviRelList: ArrayList<SyviRelModel>) = localDataSource.updateUserKpis(syviRelList)

    override suspend fun deleteAndInsertPillars(categoryList: List<PillarModel>) = localDataSource.insertCategories(categoryList)

    override suspend fun deleteAndInsertUserKpis(syviRelList: List<SyviRelModel>) = localDataSource.insertPillars(syviRelList)

    override suspend fun getCategoriesWithKpisByPillarId(pillarId: String): List<CategoriesWithUserKpisModel> =
        localDataSource.getCategoriesWithKpisByPillarId(pillarId)
}
