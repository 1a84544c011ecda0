package viewlookup

import android.view.View
import androidx.annotation.IdRes
import androidx.viewbinding.ViewBindings

/** Looks a view up by id among a row's children, for the adapters that bind by hand. */
object ChildViewFinder {
    fun findChildView(view: View, @IdRes id: Int): View? = ViewBindings.findChildViewById<View>(view, id)
}
