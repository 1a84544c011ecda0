/*
 * Tunes a RecyclerView LinearSmoothScroller with a fixed per-inch speed and a shorter deceleration
 * time for scroll animations.
 */
package app.scroll

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearSmoothScroller
import kotlin.math.ceil

class ScaledSmoothScroller(
        private val millisecondsPerInch: Long,
        private val divisor: Double,
        context: Context
) : LinearSmoothScroller(context) {

    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
        // For example, 25 ms per inch at 160 dpi gives about 0.156 ms per pixel.
        return millisecondsPerInch.toFloat() / displayMetrics.densityDpi
    }

    override fun calculateTimeForDeceleration(dx: Int): Int {
        // For example, 100 ms of scrolling with divisor 0.5 gives 200 ms, rounded up to a whole
        // millisecond.
        return ceil(calculateTimeForScrolling(dx) / divisor).toInt()
    }
}
