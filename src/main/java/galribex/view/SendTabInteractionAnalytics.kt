package galribex.view

import com.segment.analytics.e0_2
import kotlinx.coroutines.withContext
import tracking.TrackOptions
import trackingdefaults.TrackingDefaults

internal class SendTabInteractionAnalytics(private val viewModel: GalriBexViewModel, private val tabLabel: String)  {
    suspend operator fun invoke() {
        withContext(viewModel.dispatcherIO){
            // Nothing is sent while no tab is selected.
            viewModel.selectedTab?.let { tab ->

                val propertiesBuilder = e0_2().apply {
                    h(tab.toString(), "tab_name")
                    h(tabLabel, "tab_label")

                    // cards_total is always sent as null.
                    h(null,"cards_total")

                    // Visit fields come from the current LiveData value and are null before a
                    // visit is posted.
                    h(viewModel.visitModelLiveData.value?.visitId, "visit_id")
                    h(viewModel.visitModelLiveData.value?.accountId, "poc_id")
                    h(viewModel.visitModelLiveData.value?.account?.challengeId,"challenge_id")
                }

                viewModel.run {
                    val options = TrackOptions(3).apply { addAll(TrackingDefaults.values) }
                    networkHelper.analytics.g(
                        "Tab Interaction",
                        propertiesBuilder,
                        options
                    )
                }
            }
        }
    }
}
