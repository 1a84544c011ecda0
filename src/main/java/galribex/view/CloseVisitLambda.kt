/*
 * Closes a visit when invoked. It stamps the end time, sets the checkout coordinates from the last
 * known location, and marks the visit unsynced and not justifiable. It then launches the checkout
 * save and, when a visit model is present, the completion analytics.
 */
package galribex.view

import androidx.lifecycle.viewModelScope
import app.visit2.VisitModel
import app.visit2.toEightDigitsLatitude
import app.visit2.toEightDigitsLongitude
import status.VisitStatus
import java.time.LocalDateTime
import kotlinx.coroutines.launch

class CloseVisitLambda(
    private val viewModel: GalriBexViewModel,
    private val visit: VisitModel
) : () -> Unit {

    override fun invoke() {
        // This is read before the end time is overwritten, so the analytics job learns whether the
        // visit already had an end time before this close.
        val hasEndDateTime = visit.endDateTime != null
        visit.endDateTime = LocalDateTime.now()
        visit.status = VisitStatus.CLOSED
        val location = viewModel.locationLiveData.value
        visit.checkoutLatitude = location?.latitude?.toEightDigitsLatitude()
        val locationLong = viewModel.locationLiveData.value
        visit.checkoutLongitude = locationLong?.longitude?.toEightDigitsLongitude()
        visit.isSynced = false
        visit.canJustify = false
        val clearState = ClearStateAction(viewModel, visit)
        viewModel.viewModelScope.launch { viewModel.updateCheckOutData(visit, clearState) }
        viewModel.visitModelLiveData.value?.let {
            viewModel.viewModelScope.launch { VisitCompletedAnalyticsJob(viewModel, it, hasEndDateTime).run() }
        }
    }
}
