/*
 * Collapses the pending-tasks accordion if it is open and calls trackAccordionExpanded when the
 * coverage accordion is open, without collapsing it. It then makes three adapters rebind every
 * card. Every binding is dereferenced with !!, so it must run only while the fragment's views
 * exist.
 */
package app.tasks.list

import com.priratra.ontap.common.recyclerView.CustomRecyclerView
import com.priratra.ontap.tasks.list.TaskFragment

/**
 * Helper class to collapse task-related UI elements.
 */
class TaskListCollapser(
    private val fragment: TaskFragment,
) : () -> Unit {

    override fun invoke() {
        if (fragment.binding!!.pendingTasks.accordionExpandedState) {
            fragment.binding!!.pendingTasks.animateExpansion(false)
        }

        if (fragment.binding!!.coverageAccordion.accordionExpandedState) {
            fragment.featureToggleLazy.trackAccordionExpanded()
        }

        (fragment.pendingVisitsBinding!!.footerGroup as CustomRecyclerView).adapter?.notifyDataSetChanged()
        fragment.coverageListBinding!!.recyclerSecondary.adapter?.notifyDataSetChanged()
        fragment.customListBinding!!.recyclerSecondary.adapter?.notifyDataSetChanged()
    }
}
