/*
 * Adds a view-detached callback to a view target.
 */
package app.view.target

import android.view.View

interface ClearableViewTarget<T: View> : ViewTarget<T> {

    fun onViewDetached()
}
