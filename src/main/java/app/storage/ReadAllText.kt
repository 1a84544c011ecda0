/*
 * Reads the whole reader into a string in 8 * 1024-character chunks, stopping when read returns a
 * negative count at end of input.
 */
package app.storage

import java.io.FileReader
import java.io.StringWriter

object ReadAllText : (FileReader) -> String {
    override fun invoke(reader: FileReader): String {
        val writer = StringWriter()
        val buffer = CharArray(8 * 1024)

        var read = reader.read(buffer)
        while (read >= 0) {
            writer.write(buffer, 0, read)
            read = reader.read(buffer)
        }

        return writer.toString()
    }
}
