package disk.cache

import java.io.IOException
import okio.e_2
import okio.j
import okio.z_2

/**
 * A sink that swallows IO exceptions after the first failure.
 *
 * Once a write, flush or close fails, later writes are skipped and later flushes and closes do nothing.
 * Each caught failure is reported to [onError].
 */
internal class FaultHidingSink(
    delegate: z_2,
    val onError: (IOException) -> Unit
) : j(delegate) {

    var hasFailed = false

    override fun M(source: e_2, byteCount: Long) {
        if (hasFailed) {
            // Consumes the bytes so the caller's buffer is drained as if the write succeeded.
            source.skip(byteCount)
            return
        }
        try {
            super.M(source, byteCount)
        } catch (e: IOException) {
            // Set before onError runs, so any write, flush or close the callback makes is already
            // ignored.
            hasFailed = true
            onError.invoke(e)
        }
    }

    override fun close() {
        if (hasFailed) return
        try {
            super.close()
        } catch (e: IOException) {
            hasFailed = true
            onError.invoke(e)
        }
    }

    override fun flush() {
        if (hasFailed) return
        try {
            super.flush()
        } catch (e: IOException) {
            hasFailed = true
            onError.invoke(e)
        }
    }
}
