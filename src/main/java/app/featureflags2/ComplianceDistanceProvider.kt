/*
 * Returns a scale from a gated distance flag: when the gate is on and the double variable is set,
 * 2.5 becomes 2.5F; otherwise the result is 0.1F.
 */
package app.featureflags2

import app.featureflags.FeatureFlags
import app.features3.ConfigGateFlag
import app.features3.LocationConfig
import app.toggle.ScaleSource

class ComplianceDistanceProvider(
    private val featureFlags: FeatureFlags,
) : ScaleSource {

    private val defaultScale = 0.1F

    override fun getScale(): Float {
        return if (featureFlags.isFeatureEnabled(ConfigGateFlag.CUSTOM_MAX_DISTANCE_FOR_COMPLIANCE_IN_KM)) {
            featureFlags.getDoubleVariable(LocationConfig.MAX_DISTANCE_FOR_COMPLIANCE_IN_KM)?.toFloat()
                ?: defaultScale
        } else defaultScale
    }
}
