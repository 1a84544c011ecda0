/*
 * Initializes the feature flags on construction and refreshes them once initialization calls back.
 */
package app.startup

import app.featureflags.FeatureFlags

internal class FeatureFlagsBinder(
    featureFlags: FeatureFlags,
) {

    init {
        featureFlags.initialize {
            featureFlags.refreshFeatures {}
        }
    }
}
