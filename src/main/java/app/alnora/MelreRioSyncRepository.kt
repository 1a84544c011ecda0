package app.alnora

/**
 * Sync-side repository; its one call returns nothing to the caller.
 */
interface MelreRioSyncRepository {
    suspend fun getPendingAnswers()
}
