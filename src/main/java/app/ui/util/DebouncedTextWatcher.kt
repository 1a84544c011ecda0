/*
 * Leading-edge debounce for text fields: the first change fires, and changes within intervalMillis
 * of the previous one are dropped.
 */
package app.ui.util

import android.os.SystemClock
import android.text.Editable
import android.text.TextWatcher
import kotlin.math.abs

/**
 * Ignores text changes that follow the previous one within [intervalMillis].
 */
abstract class DebouncedTextWatcher(val intervalMillis: Long) : TextWatcher {

    /**
     * One timestamp for the whole watcher, so attaching it to several fields debounces them
     * together.
     */
    var lastEventTime: Long? = null

    abstract fun onDebouncedTextChanged(editable: Editable?)

    final override fun afterTextChanged(editable: Editable?) {
        val previousEventTime = lastEventTime
        val currentEventTime = SystemClock.uptimeMillis()
        // Stored before the check, so with interval 300, changes at 0, 100, 250 and 600 fire at 0
        // and 600 only; 600 is compared with 250.
        lastEventTime = currentEventTime
        if (previousEventTime == null || abs(currentEventTime - previousEventTime) > intervalMillis) {
            onDebouncedTextChanged(editable)
        }
    }

    /**
     * Both callbacks are final and empty, so subclasses only see afterTextChanged.
     */
    final override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {}
    final override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}
}
