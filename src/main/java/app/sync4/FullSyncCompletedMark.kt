/*
 * When invoked, it records in SyncPreferences that a full sync has completed.
 */
package app.sync4

import app.prefs4.SyncPreferences

internal class FullSyncCompletedMark(
  private val commonRepository: SyncPreferences
) : FullSyncMark {
  override operator fun invoke(): Unit =
      commonRepository.setFullSyncCompleted()
}
