/*
 * Decides whether the current account may join the route and posts the answer as a one-shot event.
 * A missing account or one without coordinates posts an error message and false, and an unfinished
 * route posts true.
 */
package galribex.view

import com.priratra.beesforce.R
import event.Event

class AddToRouteCoroutine(
    private val viewModel: GalriBexViewModel
) {
    suspend fun execute() {
        if (viewModel.fallbackAccountLiveData.value?.hasLatitudeAndLongitude() != true) {
            viewModel.errorMessageEvents.postValue(R.string.poc_profile_location_info_absent_error_message)
            viewModel.routeStateLiveData.postValue(Event(false))
        } else if (!viewModel.checkRouteFinished()) {
            viewModel.routeStateLiveData.postValue(Event(true))
        } else {
            viewModel.routeStateLiveData.postValue(Event(false))
        }
    }
}
