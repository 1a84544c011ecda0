package syncstate

/**
 * What the sync screen shows: whether the sync is still active and whether it has failed.
 */
data class SyncStatus(
    val isActive: Boolean,
    val hasError: Boolean,
)
