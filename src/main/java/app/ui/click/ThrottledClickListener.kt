package app.ui.click

import android.os.SystemClock
import android.view.View

/**
 * A [View.OnClickListener] that ensures only one click event is processed within [intervalMillis].
 *
 * The time of the last processed click is kept in the shared [lastClickTime], so rapid successive clicks on *any*
 * view using *any* instance of this listener within the interval are throttled.
 * The click is processed only if the [intervalMillis] has passed since the last *processed* click event.
 */
abstract class ThrottledClickListener : View.OnClickListener {

    /**
     * Fixed at one second; subclasses cannot change it because the property is not open.
     */
    val intervalMillis = 1000L

    final override fun onClick(view: View) {
        val currentTime = SystemClock.elapsedRealtime()

        // Strictly greater: a click exactly 1000 ms after the last processed one is dropped.
        if (lastClickTime == null || (currentTime - lastClickTime!!) > intervalMillis) {
            (this as LambdaClickListener).action(view)

            // Recorded after the action, so an action that throws leaves the timer unchanged.
            lastClickTime = currentTime
        }
    }
}
