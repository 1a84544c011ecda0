package app.featureflag

/**
 *  Allows checking if a flag is enabled
 */
interface FeatureCheck {
    /**
     * Same shape as FeatureGate and FeatureSwitch, but the three types are unrelated.
     */
    fun isEnabled(): Boolean
}
