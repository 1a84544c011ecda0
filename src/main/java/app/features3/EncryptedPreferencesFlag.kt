package app.features3

import app.feature2.FeatureFlag

/**
 * Flag for encrypted shared preferences, read through EncryptedPreferencesProvider.
 */
enum class EncryptedPreferencesFlag(
    override val key: String,
    override val defaultValue: Boolean = false,
) : FeatureFlag {
    ENCRYPTED_SHARED_PREFERENCES("encrypted_shared_preferences"),
}
