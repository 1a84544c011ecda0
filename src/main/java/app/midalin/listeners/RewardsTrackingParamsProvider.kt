/*
 * Supplies Koin parameters for rewards tracking, built from a rewards fragment and a feature flag.
 */
package app.midalin.listeners

import com.priratra.ontap.galribex.midalin.view.MidaLinRewardsFragment
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

class RewardsTrackingParamsProvider(
    private val fragment: MidaLinRewardsFragment,
    private val isPiStoresFeatureEnabled: Boolean
) : () -> ParametersHolder {

    /**
     * Reads the fragment's ids on each call, and consumers must take the three values in this
     * order.
     */
    override fun invoke() = parametersOf(
        fragment.accountId,
        fragment.beesAccountId,
        isPiStoresFeatureEnabled
    )
}
