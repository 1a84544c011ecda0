package app.view

import android.view.View

/**
 * Drops the view's background drawable, so a recycled row shows none until it is given one.
 */
fun View.app_resetBackground() {
    background = null
}
