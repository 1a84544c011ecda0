/*
 * Answers whether encrypted shared preferences are enabled by asking the feature flag service each
 * time isEnabled is called.
 */
package app.featureflags2

import app.featureflags.FeatureFlags
import app.features3.EncryptedPreferencesFlag
import app.toggle.ToggleState

class EncryptedPreferencesProvider(
    private val featureFlags: FeatureFlags,
) : ToggleState {
    override fun isEnabled(): Boolean {
        return featureFlags.isFeatureEnabled(EncryptedPreferencesFlag.ENCRYPTED_SHARED_PREFERENCES)
    }
}
