package app.alnora

import app.melrerio.MelreRioOption

/**
 * Sync-side repository; its one call returns the stored justification options.
 */
interface MelreRioSyncRepository {
    suspend fun getPendingAnswers(): List<MelreRioOption>
}
