package app.tasks.list

import androidx.lifecycle.viewModelScope
import com.priratra.ontap.common.recyclerView.CustomRecyclerView
import com.priratra.ontap.tasks.list.TaskFragment
import kotlinx.coroutines.launch

/**
 * Collapses the coverage accordion when it is open, refreshes all task list
 * adapters of the TaskFragment and starts a coroutine in the view model's scope.
 */
class TaskListRefresher(
    private val fragment: TaskFragment,
) : () -> Unit {

    override fun invoke() {
        // collapse coverage
        if (fragment.binding!!.coverageAccordion.accordionExpandedState) {
            fragment.binding!!.coverageAccordion.animateExpansion(false)
            fragment.binding!!.recyclerViewTasks.scrollToPosition(0)
        }
        (fragment.pendingVisitsBinding!!.footerGroup as CustomRecyclerView).adapter?.notifyDataSetChanged()
        // These are full rebinds, so adapter-level state like expanded reaches every row, which
        // DiffUtil alone would not pick up.
        fragment.coverageListBinding!!.recyclerSecondary.adapter?.notifyDataSetChanged()
        fragment.customListBinding!!.recyclerSecondary.adapter?.notifyDataSetChanged()
        val viewModel = fragment.viewModel
        // Launched in the view model's scope, so it outlives the fragment view and is cancelled
        // when the view model is cleared.
        viewModel.viewModelScope.launch {
            LogCoverageTasksViewedCoroutine(viewModel).run(this)
        }
    }
}
