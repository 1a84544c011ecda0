package app.ui.click

import android.content.Context
import android.os.Build
import android.widget.EdgeEffect
import w.f_2

// Time of the last click processed by any ThrottledClickListener
@JvmField
var lastClickTime: Long? = null

fun createEdgeEffect(context: Context): EdgeEffect {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        f_2.a(context, null)
    } else {
        EdgeEffect(context)
    }
}

fun EdgeEffect.currentDistance(): Float {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        f_2.b(this)
    } else {
        // Older platforms cannot report pull distance, so this is always zero.
        0f
    }
}

fun EdgeEffect.pullDistance(deltaDistance: Float) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        f_2.c(this, deltaDistance, 0f)
        return
    }

    // Older platforms use onPull; displacement 0 anchors the pull at the edge's start.
    this.onPull(deltaDistance, 0f)
}
