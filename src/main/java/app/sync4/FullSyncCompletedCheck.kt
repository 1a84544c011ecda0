/*
 * Answers the check by reading the full-sync-completed state stored in SyncPreferences.
 */
package app.sync4

import app.prefs4.SyncPreferences

internal class FullSyncCompletedCheck(
  private val commonRepository: SyncPreferences
) : FullSyncCheck {
  override operator fun invoke(): Boolean =
      commonRepository.isFullSyncCompleted()
}
