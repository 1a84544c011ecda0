/*
 * Key-value store that keeps each key as a file of that name inside one directory. The supplied
 * serializer turns values into file text and back. Writes go through SerializedWriter and reads
 * through ReadAllText. A null value deletes the file, and a missing file reads back as null.
 */
package app.storage

import app.keyvalue.KeyValueStore
import app.keyvalue.Serializer
import java.io.File
import java.io.FileReader
import java.io.FileWriter
import logging2.ChatLogger
import logging2.ChatLogger.LogLevel

class FileStore(
  namespace: String,
  private val directory: File,
  val serializer: Serializer,
  private val lock: Any
) : KeyValueStore {

  init {
    if (!directory.isDirectory) directory.mkdirs()
  }

  override fun put(type: Class<*>, value: Any?, key: String) {
    if (value == null) {
      fileFor(key).delete()
    } else {
      val file = fileFor(key)
      FileWriter(file).use(
        SerializedWriter(this, value, type)
      )
    }
  }

  override fun get(type: Class<*>, key: String): Any? {
    val file = fileFor(key)
    if (!file.exists()) {
      // Verbose log point; nothing is emitted.
      ChatLogger.level
      LogLevel.VERBOSE
      return null
    }
    return FileReader(file).use(ReadAllText).let { raw ->
      serializer.deserialize(type, raw)
    }
  }

  override fun clear() = deleteRecursively(directory)

  /**
   * Reuses an existing entry named exactly as the key, otherwise builds its path, and recreates
   * the directory if it has vanished.
   */
  private fun fileFor(name: String): File = if (directory.isDirectory) {
    directory.listFiles()?.find { it.name == name } ?: File(directory.path, name)
  } else {
    directory.mkdirs()
    File(directory.path, name)
  }

  companion object {
    /**
     * Deletes children first because a non-empty directory cannot be deleted, and clear removes
     * the root too.
     */
    private fun deleteRecursively(root: File) {
      if (root.isDirectory) root.listFiles()?.forEach(::deleteRecursively)
      root.delete()
    }
  }
}
