package util

import android.view.View
import androidx.annotation.IdRes
import androidx.viewbinding.ViewBindings

/**
 * Looks a view up by id among a binding's root's children, for the screens that bind by hand.
 */
object ViewFinder {
    fun <T : View> findChildView(view: View, @IdRes id: Int): T? =
        ViewBindings.findChildViewById(view, id)
}
