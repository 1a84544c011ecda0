/*
 * Clears the status text, then shows the start-route button when that feature flag is on,
 * otherwise sets progress to 100.
 */
package sync4

import app.features3.SyncFeature
import com.priratra.ontap.sync.view.SyncFragment

class SyncFragmentStartAction(
    private val fragment: SyncFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.statusText = ""
        if (fragment.viewModel.featureFlags
                .isEnabled(SyncFeature.SHOW_START_ROUTE_BUTTON)
        ) {
            fragment.showStartRouteButton()
        } else {
            fragment.updateProgress(100)
        }
    }
}
