/*
 * Wraps a fixed Model and a callback so that each throttled click passes that Model to the
 * callback.
 */
package app.orders.list

import android.view.View
import app.ui.click.AbstractThrottledClickListener
import model.Model

class ArgumentClickListener(
    private val argument: Model,
    private val action: (Model) -> Unit,
) : AbstractThrottledClickListener(0) {

    override fun onThrottledClick(view: View) {
        action(argument)
    }
}
