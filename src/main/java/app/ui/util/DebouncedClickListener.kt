/*
 * Debounces clicks separately for each view, keeping the last click time per view.
 */
package app.ui.util

import android.os.SystemClock
import android.view.View
import java.util.WeakHashMap
import kotlin.math.abs

/**
 * Ignores clicks on a view that follow its previous click within [intervalMillis].
 */
abstract class DebouncedClickListener(val intervalMillis: Long) : View.OnClickListener {
    abstract fun onDebouncedClick()

    /**
     * Weak keys let a view's entry go away once the view is collected, and one listener shared by
     * several views keeps separate timestamps.
     */
    val lastClickTimes = WeakHashMap<View, Long>()

    final override fun onClick(clickedView: View) {
        val previousClickTime = lastClickTimes[clickedView]
        val currentClickTime = SystemClock.uptimeMillis()
        // The time is stored even for suppressed clicks, so with a 500 ms interval, clicks at 0,
        // 300 and 700 fire only at 0, because 700 is measured from 300.
        lastClickTimes[clickedView] = currentClickTime
        if (previousClickTime == null || abs(currentClickTime - previousClickTime) > intervalMillis) {
            onDebouncedClick()
        }
    }
}
