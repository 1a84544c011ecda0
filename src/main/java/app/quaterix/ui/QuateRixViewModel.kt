/*
 * Holds the performance screen's KPI state. The two suspend functions delegate to coroutine
 * classes that read and write the public fields here. Results reach observers through read-only
 * LiveData views of the mutable holders.
 */
package app.quaterix.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.analytics3.PerformanceEventTracker
import app.dashboard2.SyviRelModel
import app.usecases.GetSyviRelByCategoryUseCase
import app.usecases.HasTasksTodayUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class QuateRixViewModel(
    val getSyviRelByCategoryUseCase: GetSyviRelByCategoryUseCase,
    val hasTasksTodayUseCase: HasTasksTodayUseCase,
    val quateRixAnalyticsEvents: PerformanceEventTracker
) : ViewModel() {
    var taskCompletionKpi: SyviRelModel? = null
    var taskEffectivenessKpi: SyviRelModel? = null
    var gpsComplianceKpi: SyviRelModel? = null

    val ioDispatcher: CoroutineDispatcher = Dispatchers.IO

    /**
     * Each list holds several language variants of one KPI's name. LoadUserKpisCoroutine matches
     * names exactly, so a name spelt any other way is not picked up.
     */
    val taskCompletionNames =
        listOf("Task Completion", "Tarefas Feitas", "Tareas Cerradas", "Tareas completadas")

    val taskEffectivenessNames =
        listOf("Task Effectiveness", "Tarefas Validadas", "Tareas Efectivas", "Tareas validadas")

    val gpsComplianceNames =
        listOf("GPS Compliance", "GPS")

    /**
     * The initial empty list and false give observers a value before any load finishes.
     */
    val mutableCategories = MutableLiveData<List<SyviRelModel>>(listOf())
    val mutableHasTasksToday = MutableLiveData(false)
    val categories: LiveData<List<SyviRelModel>> = mutableCategories
    val hasTasksToday: LiveData<Boolean> = mutableHasTasksToday
    /**
     * Filled by LoadUserKpisCoroutine and paired by index: name i goes with percentage i.
     */
    val categoryNames = arrayListOf<String>()
    val categoryPercentages = arrayListOf<String>()

    /** Loads the user's KPIs into the lists above and publishes them, as LoadUserKpisCoroutine does. */
    suspend fun loadUserKpis() = LoadUserKpisCoroutine(this).run()

    /** Publishes whether there are tasks today, as VerifyHasTasksTodayCoroutine does. */
    suspend fun verifyHasTasksToday() = VerifyHasTasksTodayCoroutine(this).run()
}
