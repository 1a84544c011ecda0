/*
 * Writes one value into a preferences editor under its key, choosing the typed put call from the
 * value's runtime class.
 */
package app.storage

import android.content.SharedPreferences
import logging2.ChatLogger
import logging2.ChatLogger.LogLevel

class EditorPutAction(
  private val value: Any?,
  private val key: String
) : (SharedPreferences.Editor) -> Unit {
  override fun invoke(editor: SharedPreferences.Editor) {
    when (value) {
      // A null value removes the key, and a value of any other type writes nothing.
      null -> editor.remove(key)
      is String -> editor.putString(key, value)
      is Int -> editor.putInt(key, value)
      is Boolean -> editor.putBoolean(key, value)
      is Float -> editor.putFloat(key, value)
      is Long -> editor.putLong(key, value)
      else -> {
        // Verbose log point; nothing is emitted.
        ChatLogger.defaultLevel
        LogLevel.VERBOSE
      }
    }
  }
}
