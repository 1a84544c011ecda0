/*
 * Casts any argument to View and passes it to callback; a non-View argument throws
 * ClassCastException.
 */
package app.ui

import android.view.View

internal class ClickListenerAdapter(private val callback: (View) -> Unit) : (Any) -> Unit {
    override fun invoke(view: Any) = callback.invoke(view as View)
}
