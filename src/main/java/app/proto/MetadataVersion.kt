/*
 * Defines a version made of integers and reads one from a binary stream laid out as a big-endian
 * int count followed by that many ints, which go to the vararg constructor.
 */
package app.proto

import app.versioning.NumberedVersion
import java.io.DataInputStream
import java.io.IOException
import java.io.InputStream

public class MetadataVersion(vararg numbers: Int) : NumberedVersion(*numbers) {
    public object MetadataVersionReader {
        @JvmStatic
        @Throws(IOException::class)
        public fun readFrom(inputStream: InputStream): MetadataVersion {
            val input = DataInputStream(inputStream)
            val count = input.readInt()
            // A count of 3 reads three more ints; a count of zero or below gives an empty range,
            // so no more ints are read and the version has no numbers.
            val ints = (1..count).map { input.readInt() }
            return MetadataVersion(*ints.toIntArray())
        }
    }

    public companion object {
        @JvmField
        public val LATEST_VERSION: MetadataVersion = MetadataVersion(1, 0, 7)

        init {
            // Empty version; the instance is not kept.
            MetadataVersion()
        }
    }
}
