/*
 * Adds a date to the stored viewed dates of the morning overview. It loads the current map, stamps
 * the date into it, serializes the map and writes it back on the IO dispatcher.
 */
package app.offline.usecase

import app.device.JsonDateStore
import app.prefs4.SyncPreferences
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MorningOverviewViewedDateSaver(
    private val commonRepository: SyncPreferences,
    private val loader: ViewedDatesLoader
) : MorningOverviewSaver {

    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO

    override suspend operator fun invoke(date: String) {
        // A null load starts from an empty map. Any other result must be a HashMap, or the cast
        // throws.
        val dates = loader() as HashMap<String, String>? ?: HashMap()
        // Loading runs on the caller's dispatcher, and only the serializing and the write move to
        // IO.
        withContext(ioDispatcher) {
            val updated = JsonDateStore.stampAndSerialize(date, dates)
            commonRepository.setMorningOverviewViewedDates(updated)
        }
    }
}
