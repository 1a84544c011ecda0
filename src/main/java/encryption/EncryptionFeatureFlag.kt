package encryption

/**
 * Whether task photos are stored encrypted, and whether that holds for release builds only.
 */
interface EncryptionFeatureFlag {
    val isReleaseOnly: Boolean

    val isEnabled: Boolean

    /** Fetches the flags again, so later reads see the remote values. */
    fun refresh()
}

/** The flag's value, for the callers that ask for it as a call. */
fun EncryptionFeatureFlag.isEnabled(): Boolean = isEnabled
