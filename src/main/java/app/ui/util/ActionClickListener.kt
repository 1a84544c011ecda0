/*
 * Runs the supplied action for each click that survives debouncing.
 */
package app.ui.util

class ActionClickListener(intervalMillis: Long, val action: () -> Unit) : DebouncedClickListener(intervalMillis) {
    override fun onDebouncedClick() {
        action()
    }
}
