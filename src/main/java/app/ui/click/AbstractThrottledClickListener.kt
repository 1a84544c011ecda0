package app.ui.click

import android.os.SystemClock
import android.view.View

/**
 * A [View.OnClickListener] that ensures only one click event is processed within a specified [intervalMillis].
 *
 * This class uses a static [lastClickTime] variable, ensuring that rapid successive clicks on *any*
 * view using *any* instance of this listener within the interval are throttled.
 * The click is processed only if the [intervalMillis] has passed since the last *processed* click event.
 *
 * @param intervalMillis The minimum time in milliseconds required between processing two consecutive clicks. Defaults to 1000ms.
 */
abstract class AbstractThrottledClickListener(
    val intervalMillis: Long = 1000L
) : View.OnClickListener {

    // Static variable holding the time of the last processed click event
    companion object {
        /**
         * Shared by every instance, while the interval is per instance: a 300 ms listener clicked
         * 500 ms after a 1000 ms one still passes.
         */
        private var lastClickTime: Long? = null
    }

    /**
     * The method called when a click is successfully allowed after the throttle check.
     * Subclasses MUST implement this to define the desired behavior.
     *
     * @param view The view that was clicked.
     */
    abstract fun onThrottledClick(view: View)

    /**
     * The time is recorded before onThrottledClick, so a handler that throws still starts the
     * interval.
     */
    final override fun onClick(view: View) {
        // Monotonic since boot, so wall-clock changes do not affect throttling.
        val currentTime = SystemClock.elapsedRealtime()

        // Check if the minimum interval has passed since the last global click
        if (lastClickTime == null || (currentTime - lastClickTime!!) > intervalMillis) {
            // Update the static last click time immediately
            lastClickTime = currentTime

            // Execute the actual click logic
            onThrottledClick(view)
        }
    }
}
