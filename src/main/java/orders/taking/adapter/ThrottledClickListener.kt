package orders.taking.adapter

import android.view.View
import app.ui.click.AbstractThrottledClickListener

/**
 * Reports a tapped row's item to a callback that may be null, throttled as the other row
 * listeners are.
 */
class ThrottledClickListener<T>(
    private val onClick: ((T) -> Unit)?,
    intervalMillis: Long,
    private val item: T
) : AbstractThrottledClickListener(intervalMillis) {
    override fun onThrottledClick(view: View) {
        onClick?.invoke(item)
    }
}
