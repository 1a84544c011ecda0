package disk.cache

import il0.a_2
import okio.d_2
import okio.p_2
import java.io.IOException

/**
 * Runs cache maintenance while the cache is initialized and not closed.
 *
 * The task trims [DiskLruCache] to size and rebuilds the journal when required. A failure in either
 * step is recorded on the cache; a failed rebuild replaces the journal writer with a buffered blackhole sink.
 */
internal class CleanupTask(
    val cache: DiskLruCache,
    name: String
) : a_2(name, true) {

    /**
     * Returns -1 on every path, whether the cache was skipped, maintained, or hit a failure.
     */
    override fun a(): Long {
        // Locks on the cache object itself, so trimming and rebuilding never overlap other code
        // that locks on the same cache.
        synchronized(cache) {
            if (!cache.initialized || cache.closed) {
                return -1L
            }
            try {
                cache.trimToSize()
            } catch (ignored: IOException) {
                cache.mostRecentTrimFailed = true
            }
            try {
                if (cache.journalRebuildRequired()) {
                    cache.rebuildJournal()
                    // Reset only after rebuildJournal returns without throwing; a failed rebuild
                    // keeps the old count.
                    cache.redundantOpCount = 0
                }
            } catch (ignored: IOException) {
                cache.mostRecentRebuildFailed = true
                cache.journalWriter = p_2.a(d_2())
            }
        }
        return -1L
    }
}
