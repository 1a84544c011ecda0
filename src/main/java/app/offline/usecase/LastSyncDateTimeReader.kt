/*
 * Reads the stored last sync string and parses it into a local date-time, or returns null when
 * nothing is stored.
 */
package app.offline.usecase

import app.prefs4.SyncPreferences
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

class LastSyncDateTimeReader(
    private val commonRepository: SyncPreferences
) : LastSyncDateProvider {

    override operator fun invoke(): LocalDateTime? {
        val dateTime = commonRepository.getLastSyncDateTime()
        return if (dateTime.isNullOrEmpty()) {
            null
        } else {
            // This matches the pattern written by SyncTimestampUpdater. The Z is literal text, so
            // no zone is applied, and a stored value in any other shape makes parse throw.
            val pattern = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
            LocalDateTime.parse(dateTime, DateTimeFormatter.ofPattern(pattern))
        }
    }
}
