package app.animation

import android.view.View

/** Fades the view in or out over [duration] ms, as ViewFader.fade does, as an extension. */
fun View.fade(visible: Boolean, duration: Long) = ViewFader.fade(this, visible, duration)
