/*
 * On the IO dispatcher, it loads the current date map through the loader. JsonDateStore stamps the
 * map for the cached user id and serializes it, and the result is written back to sync
 * preferences.
 */
package sync

import app.device.JsonDateStore
import app.prefs4.SyncPreferences
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import auth.cache.AuthCache

class SaveFlagsImportedDateUseCaseImpl(
    private val commonRepository: SyncPreferences,
    private val loader: FlagsLoader,
    private val authCache: AuthCache
) : SaveFlagsImportedDateUseCase {

    private val dispatcher: CoroutineDispatcher = Dispatchers.IO

    override suspend operator fun invoke() {
        withContext(dispatcher) {
            // A null load starts from an empty map. A non-null result that is not a HashMap makes
            // this cast throw.
            val map = (loader() as HashMap<String, String>?) ?: HashMap()
            val todayJson = JsonDateStore.stampAndSerialize(
                bdrId    = authCache.userId(),
                map      = map
            )
            commonRepository.setFlagsImportedDates(todayJson)
        }
    }

}
