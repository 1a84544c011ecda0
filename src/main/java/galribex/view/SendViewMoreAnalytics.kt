/*
 * Sends a "POC Details Button Clicked" event on the IO dispatcher, using the current visit's ids,
 * the account name and the view model's log tag. Nothing is sent when no visit is held.
 */
package galribex.view

import com.segment.analytics.Properties
import kotlinx.coroutines.withContext
import app.analytics4.PayloadUtils as TrackOptionsFactory

internal class SendViewMoreAnalytics(private val viewModel: GalriBexViewModel)  {
    suspend operator fun invoke() {
        withContext(viewModel.dispatcherIO){
            viewModel.visitModelLiveData.value?.let {

                val propertiesBuilder = Properties().apply {
                    putValue("poc_id", it.accountId)
                    putValue("visit_id", it.visitId)
                    putValue("challenge_id", it.account?.challengeId)
                    putValue("poc_name", it.account?.name)
                    putValue("screen_name", viewModel.logTag)
                }
                // This event goes through the task repository's analytics, not the network helper
                // that the tab event uses.
                viewModel.run { taskRepository.analytics.track("POC Details Button Clicked", propertiesBuilder, TrackOptionsFactory.create()) }
            }
        }
    }
}
