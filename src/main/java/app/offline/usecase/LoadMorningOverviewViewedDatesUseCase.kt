/*
 * Loads the stored morning overview viewed-dates JSON on the IO dispatcher, then parses it with
 * the string-map parser.
 */
package app.offline.usecase

import app.device.JsonDateStore
import app.prefs4.SyncPreferences
import java.io.Serializable
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadMorningOverviewViewedDatesUseCase(private val commonRepository: SyncPreferences) : ViewedDatesLoader {
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO

    override suspend operator fun invoke(): Serializable? {
        // Only the preference read runs on the IO dispatcher; parsing runs in the caller's
        // context.
        val json = withContext(ioDispatcher) {
            commonRepository.getMorningOverviewViewedDates()
        }
        // A null stored value is passed to the parser as an empty string.
        return JsonDateStore.parseStringMap(json.orEmpty())
    }
}
