/*
 * Declares the dashboard repository and an implementation that routes each call to one of two
 * sources. Pillar reads and per-category KPI reads go to the remote datasource. The sync time, the
 * other category and KPI queries, and all writes go to the local datasource. No call adds caching,
 * merging or error handling, so failures and empty lists come back from the source unchanged.
 */
package app.syvirel

import app.dashboard2.CategoryModel
import app.dashboard2.PillarModel
import app.dashboard2.SyviRelModel
import java.time.LocalDateTime
import app.dashboard2.CategoryWithUserKpisModel

interface SyviRelRepository {
    fun setLastSyncTime(syncTime: LocalDateTime)

    suspend fun getPillars(): List<PillarModel>

    suspend fun getUserKpisByPillarId(categoryId: String): List<SyviRelModel>

    suspend fun getCategoriesWithKpis(): List<PillarModel>

    suspend fun deleteAndInsertPillars(pillars: List<PillarModel>)

    suspend fun deleteAndInsertUserKpis(userKpis: List<SyviRelModel>)

    suspend fun getKpisSorted(categoryId: String): List<SyviRelModel>

    suspend fun insertUserKpis(categories: List<CategoryModel>)

    suspend fun getPillarKpis(pillarId: String): List<CategoryWithUserKpisModel>
}

class SyviRelRepositoryImpl(
    private val localDataSource: SyviRelLocalDatasource,
    private val remoteDataSource: SyviRelRemoteDatasource,
) : SyviRelRepository {
    /**
     * This is the only non-suspending member; it stores the sync time through the local source,
     * outside any coroutine.
     */
    override fun setLastSyncTime(newTime: LocalDateTime) = localDataSource.setLastSyncTime(newTime)

    override suspend fun getPillars(): List<PillarModel> = remoteDataSource.getCategories()

    /**
     * The categoryId argument is passed unchanged as the parent-category key of the remote lookup.
     */
    override suspend fun getUserKpisByPillarId(categoryId: String): List<SyviRelModel> =
        remoteDataSource.getKpisForCategory(categoryId)

    override suspend fun getCategoriesWithKpis(): List<PillarModel> = localDataSource.getAllCategories()

    override suspend fun getKpisSorted(categoryId: String): List<SyviRelModel> =
        localDataSource.getKpisByCategoryId(categoryId)

    override suspend fun insertUserKpis(categories: List<CategoryModel>) = localDataSource.insertCategories(categories)

    /**
     * Replacing pillars is delegated to the local source's insertPillars with the list as given.
     */
    override suspend fun deleteAndInsertPillars(pillars: List<PillarModel>) = localDataSource.insertPillars(pillars)

    /**
     * Replacing user KPIs is delegated to the local source's updateUserKpis with the list as
     * given.
     */
    override suspend fun deleteAndInsertUserKpis(syviRelList: List<SyviRelModel>) = localDataSource.updateUserKpis(syviRelList)

    override suspend fun getPillarKpis(pillarId: String): List<CategoryWithUserKpisModel> =
        localDataSource.getCategoriesWithKpisByPillarId(pillarId)
}
