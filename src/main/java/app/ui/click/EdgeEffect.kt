/*
 * Gives version-aware EdgeEffect helpers that use the distance-based calls from API 31 (S) and the
 * older pull call before it, and holds the top-level last-click time that ThrottledClickListener
 * reads and updates.
 */
package app.ui.click

import android.content.Context
import android.os.Build
import android.widget.EdgeEffect

// Time of the last click processed by any ThrottledClickListener
@JvmField
var lastClickTime: Long? = null

fun createEdgeEffect(context: Context): EdgeEffect {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        EdgeEffect(context, null)
    } else {
        EdgeEffect(context)
    }
}

fun EdgeEffect.currentDistance(): Float {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        this.distance
    } else {
        // Older versions report no stretch distance, so callers always get zero.
        0f
    }
}

fun EdgeEffect.pullDistance(deltaDistance: Float) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        this.onPullDistance(deltaDistance, 0f)
        return
    }

    this.onPull(deltaDistance, 0f)
}
