package galribex.view

import androidx.lifecycle.ViewModel
import app.featureflags.FeatureFlags
import app.features3.FeatureKey

class PocNavigationViewModel(private val featureFlags: FeatureFlags) : ViewModel() {

    /**
     * The flag is queried on each call, not cached here.
     */
    fun isPocNavigationEnabled(): Boolean =
        featureFlags.isFeatureEnabled(FeatureKey.POC_NAVIGATION_API_ENABLED)
}
