/*
 * Passes each text change that survives debouncing to the supplied callback.
 */
package app.ui.util

import android.text.Editable

class LambdaTextWatcher(intervalMillis: Long, val callback: (Editable?) -> Unit) : DebouncedTextWatcher(intervalMillis) {
    override fun onDebouncedTextChanged(editable: Editable?) {
        callback(editable)
    }
}
