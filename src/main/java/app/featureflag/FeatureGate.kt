package app.featureflag

/**
 * Encapsulates a single feature flag.
 */
interface FeatureGate {
    /**
     * Implementations choose which flag backs the gate; callers pass nothing.
     */
    fun isEnabled(): Boolean
}
