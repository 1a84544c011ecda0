/*
 * Holds use cases for performance data and exposes pillars, categories, sync results and KPI
 * selections as LiveData backed by public mutable fields. Loading work lives in separate jobs:
 * loadPillarsUseCase runs LoadPillarsJob, which fetches on dispatcherIo and writes mutablePillars,
 * while TriggerDalnoZo posts into mutableSyncResult. trackKpiVisible reports a viewed card to
 * ProfileEvents.
 */
package app.performance

import app.tracking.ProfileEvents
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.charts.KpiCategory as Category
import event.Event
import app.featureflags.FeatureFlags
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import app.dashboard2.PillarModel
import app.dashboard2.SyviRelModel
import sync2.SyncManager
import app.profile.usecases.GetCategoriesWithUserKpisUseCase
import app.profile.usecases.GetUserKpisUseCase
import app.profile.usecases.ListRangeCopier
import app.profile.usecases.PerformanceLastUpdateProvider

class PerformanceViewModel(
    val getPillarsUseCase: GetUserKpisUseCase,
    val getCategoriesWithUserKpisUseCase: GetCategoriesWithUserKpisUseCase,
    val profileAnalytics: ProfileEvents,
    val featureFlags: FeatureFlags,
    val performanceUpdateRepository: PerformanceLastUpdateProvider,
    val syncManager: SyncManager,
    val getCurrentVisibleCategoryItemsUseCase: ListRangeCopier<Category>,
    val getCurrentVisibleKpiItemsUseCase: ListRangeCopier<SyviRelModel>
) : ViewModel() {
    /**
     * Jobs read this field to choose where blocking work runs.
     */
    val dispatcherIo: CoroutineDispatcher = Dispatchers.IO

    val mutablePillars = MutableLiveData<List<PillarModel>>()
    val pillars: LiveData<List<PillarModel>> = mutablePillars

    val mutableCategories = MutableLiveData<List<Category>>()
    val categories: LiveData<List<Category>> = mutableCategories
    val mutableSyncResult = MutableLiveData<Event<Result<Unit>>>()
    /**
     * Unlike the other pairs, syncResult keeps the mutable type.
     */
    val syncResult = mutableSyncResult

    val mutableKpiSelection = MutableLiveData<Event<Int>>()
    val kpiSelection: LiveData<Event<Int>> = mutableKpiSelection

    /**
     * Each invocation builds a new LoadPillarsJob and must come from a coroutine.
     */
    val loadPillarsUseCase: suspend () -> Unit = { LoadPillarsJob(this).run() }
    val loadCategoriesUseCase: suspend (String) -> Unit = { loadCategoryBy(it) }

    suspend fun updateDaysSinceLastSync() = daysSinceSync()

    fun trackKpiVisible(
        kpiPosition: Int,
        categoryPosition: Int,
        category: Category
    ) {
        // kpiPosition must be a valid index into category.kpis.
        val kpi = category.kpis[kpiPosition]
        // The category position comes before the KPI position here, the reverse of this method's
        // parameter order.
        profileAnalytics.trackSyviRelCardViewed(
            categoryPosition,
            kpiPosition,
            category.id,
            category.title,
            kpi.name
        )
    }
}
