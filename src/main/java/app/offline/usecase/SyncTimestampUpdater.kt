/*
 * Stores the current local time in sync preferences as the last sync time.
 */
package app.offline.usecase

import app.prefs4.SyncPreferences
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

class SyncTimestampUpdater(
    private val commonRepository: SyncPreferences
) : VoidAction {

    override operator fun invoke() {
        val date = LocalDateTime.now()
        // The reader parses this same pattern. The Z is literal text, not a conversion to UTC.
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
        commonRepository.setLastSyncDateTime(date.format(formatter))
    }
}
