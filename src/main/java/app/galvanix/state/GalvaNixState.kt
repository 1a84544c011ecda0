package app.galvanix.state

/**
 * UI States representing generic Order Taking states
 */
sealed class GalvaNixState {
    /**
     * Idle is the default state of the checkout and payment-method UI states.
     */
    object Idle : GalvaNixState()
    object Loading : GalvaNixState()
    object Ready : GalvaNixState()
    object Empty : GalvaNixState()
}
