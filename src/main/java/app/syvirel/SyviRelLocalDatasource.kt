package app.syvirel

import app.dashboard2.CategoryModel
import app.dashboard2.CategoryWithUserKpisModel
import app.dashboard2.PillarModel
import app.dashboard2.SyviRelModel
import app.kpi.toModel
import com.priratra.ontap.datasource.syviRel.dao.SyviRelDao
import java.time.LocalDateTime
import java.time.ZoneOffset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kpi2.OnTapUserKpisPreferences

/**
 * Reads run through syviRelDao and return once the query is done. Writes are launched in
 * updateScope and may still be running after the call returns.
 */
class SyviRelLocalDatasource(
    val syviRelDao: SyviRelDao,
    private val sharedPreferences: OnTapUserKpisPreferences,
    private val updateScope: CoroutineScope,
) : PillarKpiRemoteSource {
    /**
     * Stored as UTC epoch milliseconds; a time one second past the epoch is saved as 1000.
     */
    override fun setLastSyncTime(newTime: LocalDateTime) =
        sharedPreferences.saveLong("KEY_LAST_UPDATED_DATE_PERFORMANCE", newTime.atZone(ZoneOffset.UTC).toInstant().toEpochMilli())

    override suspend fun getAllCategories(): List<PillarModel> =
        syviRelDao.getPillars().map { it.toModel() }

    // Writes run in updateScope; callers do not wait for them to finish.
    override suspend fun updateUserKpis(syviRelList: List<SyviRelModel>) {
        updateScope.launch {
            DeleteAndInsertUserKpisBlock(this@SyviRelLocalDatasource, syviRelList)()
        }
    }

    /**
     * Like updateUserKpis, this returns before the write finishes, so a read right after may still
     * see the old rows.
     */
    override suspend fun insertPillars(pillars: List<PillarModel>) {
        updateScope.launch {
            DeleteAndInsertPillarsBlock(this@SyviRelLocalDatasource, pillars)()
        }
    }

    // KPIs without a monthly indicator are skipped.
    override suspend fun getKpisByCategoryId(categoryId: String): List<SyviRelModel> =
        syviRelDao.getByCategoryAsync(categoryId)
            .mapNotNull { if (it.indicators?.month != null) it.toModel() else null }

    override suspend fun getCategoriesWithKpisByPillarId(pillarId: String): List<CategoryWithUserKpisModel> =
        syviRelDao.getCategoriesWithKpisByPillarId(pillarId).map { it.toModel() }

    /**
     * Also fire-and-forget; any failure inside the launched block is not returned to the caller.
     */
    override suspend fun insertCategories(categoryList: List<CategoryModel>) {
        updateScope.launch {
            DeleteAndInsertCategoriesBlock(this@SyviRelLocalDatasource, categoryList)()
        }
    }
}
