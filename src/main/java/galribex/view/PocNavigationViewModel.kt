package galribex.view

import androidx.lifecycle.ViewModel
import app.featureflags.FeatureFlags
import app.features3.ConfigGateFlag
import app.features3.FeatureKey

class PocNavigationViewModel(private val featureFlags: FeatureFlags) : ViewModel() {

    /**
     * The flag is queried on each call, not cached here.
     */
    fun isPocNavigationEnabled(): Boolean =
        featureFlags.isFeatureEnabled(FeatureKey.POC_NAVIGATION_API_ENABLED)

    /** The flags that pick the POC screen's layout, read as the see-more link decides. */
    val featureConfig: FeatureFlags get() = featureFlags

    /** With the flag on, see more opens the create-visit sheet instead of the details sheet. */
    fun isCreateVisitEnabled(): Boolean = featureFlags.isEnabled(ConfigGateFlag.CREATE_VISIT)
}
