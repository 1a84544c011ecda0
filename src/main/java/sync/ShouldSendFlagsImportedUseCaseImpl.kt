package sync

import app.device.JsonDateStore
import auth.cache.AuthCache
import java.time.LocalDate

class ShouldSendFlagsImportedUseCaseImpl(
    private val loader: FlagsLoader,
    private val authCache: AuthCache

) :ShouldSendFlagsImportedUseCase {

    // Send when no date is stored for the user or the stored date lies before today.
    override suspend operator fun invoke(): Boolean {
        val userId = authCache.userId()
        // A null result is passed on to findDateFor; a non-HashMap result throws on the cast.
        val map = loader() as HashMap<String, String>?
        val lastDate = JsonDateStore.findDateFor(userId, map)
        // LocalDate.now() takes today in the device's default time zone.
        return lastDate == null || lastDate.isBefore(LocalDate.now())
    }

}
