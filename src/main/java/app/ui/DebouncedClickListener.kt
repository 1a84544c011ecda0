/*
 * Forwards a click only when at least 1000 ms of elapsed realtime have passed since the last
 * forwarded click; faster clicks are dropped.
 */
package app.ui

import android.os.SystemClock
import android.view.View

internal class DebouncedClickListener(private val onClick: (View) -> Unit) : View.OnClickListener {
    private var lastClickTime: Long = 0
    private val intervalMillis = 1000

    override fun onClick(v: View) {
        if (SystemClock.elapsedRealtime() - lastClickTime < intervalMillis) {
        } else {
            lastClickTime = SystemClock.elapsedRealtime()
            onClick.invoke(v)
        }
    }
}
