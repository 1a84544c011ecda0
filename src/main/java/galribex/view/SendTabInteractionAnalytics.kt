/*
 * Sends a "Tab Interaction" analytics event for the selected tab on the view model's IO
 * dispatcher. The event carries the tab's name, the given label and ids read from the current
 * visit, and it is tracked through the network helper's analytics. Nothing is sent when no tab is
 * selected.
 */
package galribex.view

import com.segment.analytics.Properties
import kotlinx.coroutines.withContext
import app.collection.PropertyMap as TrackOptions
import app.analytics4.PayloadUtils as TrackingDefaults

internal class SendTabInteractionAnalytics(private val viewModel: GalriBexViewModel, private val tabLabel: String)  {
    suspend operator fun invoke() {
        withContext(viewModel.dispatcherIO){
            viewModel.selectedTab?.let { tab ->

                val propertiesBuilder = Properties().apply {
                    putValue("tab_name", tab.toString())
                    putValue("tab_label", tabLabel)

                    // cards_total is always sent with a null value.
                    putValue("cards_total",null)

                    // Each id is read from LiveData.value on its own, so a missing visit or
                    // account gives null ids and the event is still sent.
                    putValue("visit_id", viewModel.visitModelLiveData.value?.visitId)
                    putValue("poc_id", viewModel.visitModelLiveData.value?.accountId)
                    putValue("challenge_id",viewModel.visitModelLiveData.value?.account?.challengeId)
                }

                viewModel.run {
                    // A new options map is built for each event and filled from the shared
                    // tracking defaults.
                    val options = TrackOptions(3).apply { putAll(TrackingDefaults.defaults) }
                    networkHelper.analytics.track(
                        "Tab Interaction",
                        propertiesBuilder,
                        options
                    )
                }
            }
        }
    }
}
