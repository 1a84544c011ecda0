/*
 * When invoked, it removes the full-sync-completed record from SyncPreferences, undoing what the
 * mark records.
 */
package app.sync4

import app.prefs4.SyncPreferences

internal class FullSyncCompletedReset(
  private val commonRepository: SyncPreferences
) : FullSyncReset {
  override operator fun invoke(): Unit =
      commonRepository.removeFullSyncCompleted()
}
