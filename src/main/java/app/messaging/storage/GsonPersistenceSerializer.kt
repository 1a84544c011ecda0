/*
 * Turns objects into strings and parses them back, looking up the type adapter for the given class
 * on every call. An IOException while writing is rethrown as an AssertionError, while reading
 * catches any exception.
 */
package app.messaging.storage

import cg0.b0_2
import cg0.v_2
import java.io.IOException
import ko0.a_2
import okio.e_2

internal class GsonPersistenceSerializer : a_2 {
    private val gson: b0_2 = b0_2(b0_2.a_2())

    override fun <T : Any> b(
        type: Class<T>,
        obj: T?,
    ): String {
        val adapter = gson.a(type)
        val buffer = e_2()
        try {
            // Writes obj, which may be null, through a writer that wraps the buffer.
            adapter.e(v_2(buffer), obj)
        } catch (e1: IOException) {
            throw AssertionError(e1)
        }

        return buffer.G()
    }

    /** Returns null when [source] cannot be parsed. */
    override fun <T : Any> a(
        type: Class<T>,
        source: String,
    ): T? =
        try {
            gson.a(type).b(source)
        } catch (e1: Exception) {
            null
        }
}
