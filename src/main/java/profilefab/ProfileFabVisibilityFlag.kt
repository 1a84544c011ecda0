/*
 * Reads the profile FAB flag from the feature flags on every access, not once at construction.
 */
package profilefab

import app.featureflags.FeatureFlags
import app.features3.ProfileFeature

class ProfileFabVisibilityFlag(private val featureFlags: FeatureFlags) : ProfileFabVisibilityFeatureFlag {
    override val isEnabled: Boolean
        get() = featureFlags.isFeatureEnabled(ProfileFeature.PROFILE_FAB_VISIBILITY_FEATURE_FLAG)
}
