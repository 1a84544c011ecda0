/*
 * Builds a nowrap Inflater, which expects raw DEFLATE input with no zlib header or checksum, plus
 * an n_2 over it and p_2.b(buffer); close closes that.
 */
package deflate.codec

import java.io.Closeable
import java.util.zip.Inflater
import okio.e_2
import okio.n_2
import okio.p_2

class MessageInflater(
    val noContextTakeover: Boolean,
) : Closeable {
    val buffer = e_2()
    val inflater = Inflater(
        /* nowrap = */ true,
    )
    val inflaterSource = n_2(p_2.b(buffer), inflater)

    override fun close() {
        inflaterSource.close()
    }
}
