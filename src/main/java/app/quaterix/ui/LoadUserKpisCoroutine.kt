/*
 * Runs one KPI refresh inside the view model's IO dispatcher, reading and writing the view model's
 * public fields directly. The fetched categories are walked twice: first to rebuild the paired
 * name and percentage lists, then to pick the three KPI fields. The full list is posted only after
 * both passes, so the lists and fields are already set when it is posted.
 */
package app.quaterix.ui

import kotlinx.coroutines.withContext

/**
 * Body of the coroutine started by QuateRixViewModel.loadUserKpis: loads the
 * user's KPIs on the IO dispatcher, fills the name and percentage lists, picks the
 * first KPI of each kind and publishes the loaded list.
 */
class LoadUserKpisCoroutine(private val viewModel: QuateRixViewModel) {

    suspend fun run(): Unit {
        withContext(viewModel.ioDispatcher) {
            val categories = viewModel.getSyviRelByCategoryUseCase.invoke(listOf("tasks", "customer-satisfaction"))
            // Clearing first makes a repeated load replace the lists instead of appending. One
            // name and one percentage are added per match, so the two lists stay index-aligned.
            viewModel.categoryNames.clear()
            viewModel.categoryPercentages.clear()
            for (kpi in categories) {
                // A KPI is listed only when its name exactly matches an entry in any of the three
                // name lists.
                val topNames = ArrayList<String>()
                topNames.addAll(viewModel.taskCompletionNames)
                topNames.addAll(viewModel.taskEffectivenessNames)
                topNames.addAll(viewModel.gpsComplianceNames)
                if (topNames.contains(kpi.name)) {
                    viewModel.categoryNames.add(kpi.name)
                    // A missing month indicator yields an empty value, so the entry becomes just
                    // "%"; an actual of "87" becomes "87%".
                    val value = kpi.indicators?.month?.actual ?: ""
                    viewModel.categoryPercentages.add("$value%")
                }
            }
            // Reset before the second pass so a KPI from an earlier load cannot survive when the
            // new list lacks it.
            viewModel.taskCompletionKpi = null
            viewModel.taskEffectivenessKpi = null
            viewModel.gpsComplianceKpi = null

            for (kpi in categories) {
                // The null check keeps the first match: if both "Task Completion" and "Tarefas
                // Feitas" appear, whichever comes first in categories wins.
                if (viewModel.taskCompletionKpi == null && viewModel.taskCompletionNames.contains(kpi.name)) {
                    viewModel.taskCompletionKpi = kpi
                }
                if (viewModel.taskEffectivenessKpi == null && viewModel.taskEffectivenessNames.contains(kpi.name)) {
                    viewModel.taskEffectivenessKpi = kpi
                }
                if (viewModel.gpsComplianceKpi == null && viewModel.gpsComplianceNames.contains(kpi.name)) {
                    viewModel.gpsComplianceKpi = kpi
                }
            }
            // postValue is used because this block runs on the IO dispatcher rather than the main
            // thread.
            viewModel.mutableCategories.postValue(categories)
        }
    }
}
