package galribex.view

import com.segment.analytics.e0_2
import kotlinx.coroutines.withContext
import trackingfactory.TrackOptionsFactory

internal class SendViewMoreAnalytics(private val viewModel: GalriBexViewModel)  {
    suspend operator fun invoke() {
        withContext(viewModel.dispatcherIO){
            // No event is sent until a visit has been posted.
            viewModel.visitModelLiveData.value?.let {

                val propertiesBuilder = e0_2().apply {
                    h(it.accountId, "poc_id")
                    h(it.visitId, "visit_id")
                    h(it.account?.challengeId, "challenge_id")
                    h(it.account?.name, "poc_name")
                    h(viewModel.logTag, "screen_name")
                }
                // The event is sent through taskRepository's analytics, not networkHelper's, with
                // the factory's options.
                viewModel.run { taskRepository.analytics.g("POC Details Button Clicked", propertiesBuilder, TrackOptionsFactory.create()) }
            }
        }
    }
}
