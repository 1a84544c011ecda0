/*
 * Builds a nowrap Deflater, which emits raw DEFLATE with no zlib header or checksum, plus an i_2
 * over it and buffer; close closes that.
 */
package deflate.codec

import java.io.Closeable
import java.util.zip.Deflater
import okio.e_2
import okio.i_2

class MessageDeflater(
    val noContextTakeover: Boolean,
) : Closeable {
    val buffer = e_2()
    val deflater = Deflater(
        Deflater.DEFAULT_COMPRESSION,
        /* nowrap = */ true,
    )
    val deflaterSink = i_2(buffer, deflater)

    override fun close() {
        deflaterSink.close()
    }
}
