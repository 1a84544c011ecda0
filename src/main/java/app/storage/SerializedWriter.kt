/*
 * Writes the store's serialized text for one value into an open file writer.
 */
package app.storage

import java.io.FileWriter

class SerializedWriter(
  private val store: FileStore,
  private val value: Any,
  private val type: Class<*>
) : (FileWriter) -> Unit {
  override fun invoke(writer: FileWriter) {
    writer.write(store.serializer.serialize(type, value))
  }
}
