/*
 * Runs on the view model's dispatcher and adds the KPI id and both values into a total. When a
 * visit, all three numbers and the total are present, it reports a task-history analytics event.
 * The event also carries the visit account's history flag and its count of tasks without coins.
 * Any null input ends the call without tracking.
 */
package app.midalin.listeners

import app.visit2.VisitModel
import kotlinx.coroutines.withContext

open class SendTaskHistoryClickSuspend(
    private val eventTracker: VisitModel?,
    private val viewModel: MidaLinViewModel,
    private val kpiId: Int?,
    private val firstValue: Int?,
    private val secondValue: Int?,
) {

    open suspend fun run(): Unit = withContext(viewModel.dispatcher) {
        val totalValue = if (
            (kpiId != null) &&
            (firstValue != null) &&
            (secondValue != null)
        ) {
            // Example: kpiId 3, firstValue 10 and secondValue 5 give a totalValue of 18.
            firstValue + kpiId + secondValue
        } else {
            null
        }

        eventTracker?.apply {
            // Returns from withContext rather than just apply, so neither lookup runs and no event
            // is sent.
            secondValue ?: return@withContext
            kpiId ?: return@withContext
            firstValue ?: return@withContext
            totalValue ?: return@withContext
            val hasTaskHistory = viewModel.hasTaskHistory(accountId)
            val tasksWithoutCoins = viewModel.getTaskHistoryWithoutCoins.countTasksWithoutCoins(accountId)

            viewModel.taskHistoryAnalyticsEvents.trackTaskHistory(
                "Task History Details",
                this, secondValue, kpiId,
                firstValue, totalValue,
                hasTaskHistory, tasksWithoutCoins
            )
        }
    }
}
