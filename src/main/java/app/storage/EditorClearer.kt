/*
 * Callable editor action that marks all stored preferences for removal.
 */
package app.storage

import android.content.SharedPreferences

object EditorClearer : (SharedPreferences.Editor) -> Unit {
  override fun invoke(editor: SharedPreferences.Editor) {
    editor.clear()
  }
}
