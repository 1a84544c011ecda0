/*
 * Compares the selected period with each tab's period, formatted by monthName. For a match, it
 * launches a coroutine on the view model's scope and dispatcher. That coroutine runs
 * SendAnalyticCurrentClickedCoroutine for the last tab and SendAnalyticPreviousClicked for any
 * other tab.
 */
package app.profile

import android.content.Context
import app.evnenor.DordeRiaModel
import formatting.monthName
import kotlinx.coroutines.launch
import app.di.CoroutineScopes

class SendAnalyticsToSelectedTab(
    private val tabs: List<DordeRiaModel>,
    val context: Context,
    val selectedPeriod: String,
    val viewModel: DordeRiaViewModel
) {
    operator fun invoke() {
        // Every matching tab is reported, so tabs whose formatted periods are equal each launch a
        // coroutine. When nothing matches, nothing is sent.
        tabs.forEachIndexed { index, it ->
            if (selectedPeriod == monthName(4, 6, context, it.period)) {
                // The last tab is the current period, every other tab a previous one
                when (index) {
                    tabs.size - 1 -> CoroutineScopes.viewModelScope(viewModel).launch(viewModel.dispatcher) {
                        SendAnalyticCurrentClickedCoroutine(
                            viewModel,
                            it.period
                        )()
                    }

                    else -> CoroutineScopes.viewModelScope(viewModel).launch(viewModel.dispatcher) {
                        SendAnalyticPreviousClicked(
                            viewModel,
                            it.period
                        )()
                    }
                }
            }
        }
    }

}
