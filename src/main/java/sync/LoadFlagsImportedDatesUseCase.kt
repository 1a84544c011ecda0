/*
 * Reads the stored flags-imported dates string on the IO dispatcher. It then parses it with
 * JsonDateStore.parseStringMap on the caller's context.
 */
package sync

import app.device.JsonDateStore
import app.prefs4.SyncPreferences
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.Serializable

class LoadFlagsImportedDatesUseCase(
    private val commonRepository: SyncPreferences
):FlagsLoader {

    private val dispatcher: CoroutineDispatcher = Dispatchers.IO

    override suspend operator fun invoke(): Serializable? {
        val json: String = withContext(dispatcher) {
            // orEmpty turns a missing stored value into an empty string, so the parser never
            // receives null.
            commonRepository.getFlagsImportedDates().orEmpty()
        }
        return JsonDateStore.parseStringMap(json)
    }
}
