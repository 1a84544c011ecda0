package encryption

/**
 * Whether task photos are encrypted on the device: the feature flag, and whether encryption
 * applies to release builds only.
 */
interface EncryptionFeatureFlag {
    val isReleaseOnly: Boolean
    val isEnabled: Boolean
}
