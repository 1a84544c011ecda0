package disk.cache

import app.thread.c_2
import java.io.IOException

/**
 * Marks the cache as having journal errors when the underlying sink reports an IO exception.
 */
internal class FaultCallback(val cache: DiskLruCache) : (IOException) -> Unit {

    override fun invoke(ioException: IOException) {
        val emptyBytes = c_2.a
        // Only sets the flag; the exception is neither stored nor rethrown.
        cache.hasJournalErrors = true
    }
}
