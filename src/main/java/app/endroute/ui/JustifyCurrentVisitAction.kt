package app.endroute.ui

import app.analytics.events2.RouteStepType
import androidx.lifecycle.viewModelScope
import com.priratra.ontap.visit.endroute.EndRouteActivity
import com.priratra.ontap.visit.endroute.EndRouteFragment
import kotlinx.coroutines.launch
import java.time.LocalDateTime
import status.VisitStatus

class JustifyCurrentVisitAction(
    private val fragment: EndRouteFragment
) : () -> Unit {
    override fun invoke() {
        // Nothing happens until an option has been selected.
        val selectedItem = fragment.endRouteJustificationAdapter.selectedItem ?: return
        // The fragment's visit gets the key even on the last page, where no page visit is saved.
        fragment.getVisitModel()?.apply {
            routeFinishJustification = selectedItem.key
        }
        val activity = fragment.activityProvider.value as EndRouteActivity? ?: return
        val key = selectedItem.key
        // Justify the visit shown on the current page and move on, unless it is the last page
        if (activity.currentPage < activity.pageCount - 1) {
            val viewModel = activity.viewModel
            val position = activity.currentPage
            // The current page indexes the visits list; a missing entry skips saving, but the page
            // still advances.
            viewModel.visitsLiveData.value?.getOrNull(position)?.let { item ->
                val visit = item.visitModel
                visit.routeFinishJustification = key
                visit.status = VisitStatus.JUSTIFIED_IN_ROUTE_FINISH
                visit.statusDate = LocalDateTime.now()
                viewModel.routeTracker.trackStep(visit, RouteStepType.JUSTIFICATION)
                // Saving runs asynchronously; the next page is shown without waiting for it.
                viewModel.viewModelScope.launch {
                    viewModel.saveJustifiedVisit(position)
                }
            }
            activity.showPage(activity.currentPage + 1)
        }
    }
}
