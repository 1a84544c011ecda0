/*
 * Suspend task that checks whether a visit can start. A null location, a missing visit or a null
 * distance all post showCheckInEvent. Otherwise, it stores the distance as gpsAccuracy, hands the
 * visit and callback source to the view model, and posts navigateBackEvent.
 */
package app.ui.observers

import android.location.Location
import app.di.SuspendTask
import source.CheckInSource

class CheckInStartVisitCoroutine(
    private val location: Location?,
    private val viewModel: CheckInButtonViewModel,
    private val visitType: String,
    private val onResult: CheckInSource,
) : SuspendTask {
    override suspend fun run() = checkIfCanProceedWithStartVisit()

    suspend fun checkIfCanProceedWithStartVisit() {
        // The return leaves the whole function, so the visit lookup never runs without a location.
        val location = location ?: run {
            viewModel.showCheckInEvent.postValue(Unit)
            return
        }

        val visitModel = viewModel.getVisitByIdUseCase.getVisitById(visitType)
        if (visitModel != null) {
            val distance = CheckInButtonViewModel.distanceInKm(visitModel, location)
            if (distance != null) {
                viewModel.gpsAccuracy = distance.toFloat()
                viewModel.setVisitFromSource(visitModel, onResult)
                // This return skips the fallback showCheckInEvent below.
                viewModel.navigateBackEvent.postValue(Unit)
                return
            }
        }
        // No visit found or no distance available
        viewModel.showCheckInEvent.postValue(Unit)
    }
}
