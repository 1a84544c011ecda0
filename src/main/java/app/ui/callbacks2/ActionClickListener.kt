package app.ui.callbacks2

import android.view.View

/**
 * Runs the action with the clicked view. The kind is kept as the callers pass it; every kind runs
 * the same action.
 */
class ActionClickListener(val kind: Int, private val action: (View) -> Unit) : View.OnClickListener {
    override fun onClick(view: View) {
        action(view)
    }
}
