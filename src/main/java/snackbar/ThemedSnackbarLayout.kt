package snackbar

import com.google.android.material.snackbar.ContentViewCallback

/**
 * A snackbar content view that can be restyled for the primary or the secondary theme. The style
 * and show/hide hooks do nothing unless the view overrides them.
 */
interface ThemedSnackbarLayout : ContentViewCallback {
    override fun animateContentIn(delay: Int, duration: Int) = Unit

    override fun animateContentOut(delay: Int, duration: Int) = Unit

    fun applyPrimaryStyle() = Unit

    fun applySecondaryStyle() = Unit

    fun onShown() = Unit

    fun onHidden() = Unit
}
