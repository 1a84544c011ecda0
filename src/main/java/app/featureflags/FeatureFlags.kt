package app.featureflags

import app.feature2.FeatureFlag
import app.feature2.FeatureHolder
import app.feature2.Keyed
import app.features3.LocationConfig
import app.startup.UnitLambda

/**
 * Feature Flags API
 */
interface FeatureFlags {
    /**
     * Check if a feature is enabled
     *
     * @param first - feature to check
     */
    fun isFeatureEnabled(first: FeatureFlag): Boolean

    /** The screens ask under this name. */
    fun isEnabled(flag: FeatureFlag): Boolean = isFeatureEnabled(flag)

    /**
     * Get an Integer variable from FeatureFlags.
     *
     * @param first - FeatureHolder that contains variable to get
     */
    fun getIntegerVariable(first: FeatureHolder): Int?

    /**
     * Get a Boolean variable from FeatureFlags.
     *
     * @param first - FeatureHolder that contains variable to get
     */
    fun getBooleanVariable(first: FeatureHolder): Boolean?

    /**
     * Get a String variable from FeatureFlags.
     *
     * @param first - FeatureHolder that contains variable to get
     */
    fun getStringVariable(first: FeatureHolder): String?

    /**
     * Get a Double variable from FeatureFlags.
     *
     * @param first - variable to get
     */
    fun getDoubleVariable(first: LocationConfig): Double?

    /**
     * trackEvent - Tracks the given event
     * @param event
     */
    fun trackEvent(event: Keyed)

    /**
     * initialize - Initializes the Feature Flags service.
     * @param onInitialized - Any actions that should be done once initialization has finished
     */
    fun initialize(onInitialized: () -> Unit)

    /**
     * refreshFeatures
     * @param finished - Any actions that should be done once FeatureFlags downloaded
     */
    fun refreshFeatures(finished: UnitLambda)

}
