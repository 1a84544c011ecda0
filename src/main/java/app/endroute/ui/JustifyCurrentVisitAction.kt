/*
 * Applies the selected justification option to the visit on the current page and moves the pager
 * forward. The option's key is always stored on the fragment's visitModel when present. When the
 * current page is not the last, the matching visit from visitsLiveData is marked justified with
 * the current time. The step is then tracked for analytics, saved in the view model scope and
 * followed by a move to the next page.
 */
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
        // Without a selection, nothing changes.
        val selectedItem = fragment.endRouteJustificationAdapter.selectedItem ?: return
        fragment.visitModel?.apply {
            routeFinishJustification = selectedItem.key
        }
        // Without an activity provider, only visitModel receives the key.
        val activity = fragment.activityProvider ?: return
        val key = selectedItem.key
        // Justify the visit shown on the current page and move on, unless it is the last page
        if (activity.currentPosition() < activity.pageCount() - 1) {
            val viewModel = activity.endRouteViewModel()
            val position = activity.currentPosition()
            // getOrNull skips the visit update when the position is outside the visit list, but
            // the page still advances.
            viewModel.visitsLiveData.value?.getOrNull(position)?.let { item ->
                val visit = item.endRouteJustificationModel
                visit.routeFinishJustification = key
                visit.status = VisitStatus.JUSTIFIED_IN_ROUTE_FINISH
                visit.justificationDateTime = LocalDateTime.now()
                viewModel.finishRouteAnalytics.trackRouteStepCompleted(visit, RouteStepType.JUSTIFICATION)
                viewModel.viewModelScope.launch {
                    viewModel.saveCurrentSelneDor(position)
                }
            }
            // For example, with 4 pages, positions 0 to 2 advance one page, while position 3
            // changes nothing here.
            activity.setPage(activity.currentPosition() + 1)
        }
    }
}
