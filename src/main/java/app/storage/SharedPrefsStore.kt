/*
 * Key-value store backed by a private SharedPreferences file named by the namespace. Writes and
 * clears run inside an edit block, which applies the changes when the block ends.
 */
package app.storage

import android.content.Context
import androidx.core.content.edit
import app.keyvalue.KeyValueStore
import logging2.ChatLogger
import logging2.ChatLogger.LogLevel

class SharedPrefsStore(
  context: Context,
  namespace: String
) : KeyValueStore {

  private val prefs =
    context.getSharedPreferences(namespace, Context.MODE_PRIVATE)

  override fun put(type: Class<*>, value: Any?, key: String) {
    prefs.edit {
      EditorPutAction(value, key).invoke(this)
    }
  }

  override fun get(type: Class<*>, key: String): Any? {
    // An absent key returns null rather than a typed default.
    if (!prefs.contains(key)) {
      // Verbose log point; nothing is emitted.
      ChatLogger.level
      LogLevel.VERBOSE
      return null
    }
    return try {
      // Only String and the primitive int, boolean, float and long classes match, and any other
      // type returns null.
      when (type) {
        String::class.java ->
          prefs.getString(key, null)
        Int::class.javaPrimitiveType ->
          prefs.getInt(key, 0)
        Boolean::class.javaPrimitiveType ->
          prefs.getBoolean(key, false)
        Float::class.javaPrimitiveType ->
          prefs.getFloat(key, 0f)
        Long::class.javaPrimitiveType ->
          prefs.getLong(key, 0L)
        else -> null
      }
    } catch (e: ClassCastException) {
      // Verbose log point; nothing is emitted.
      ChatLogger.level
      LogLevel.VERBOSE
      null
    }
  }

  override fun clear() {
    prefs.edit {
      EditorClearer(this)
    }
  }
}
