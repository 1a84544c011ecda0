package app.ui.click

import android.view.View

/**
 * An implementation of [AbstractThrottledClickListener] that accepts a lambda for the click action.
 *
 * @param action The lambda function to execute when a valid click occurs.
 * @param intervalMillis The minimum time in milliseconds required between processing two consecutive clicks.
 */
class ThrottledLambdaClickListener(
    intervalMillis: Long,
    val action: (View) -> Unit
) : AbstractThrottledClickListener(intervalMillis) {

    /**
     * Runs only for clicks that pass the shared throttle in
     * AbstractThrottledClickListener.onClick.
     */
    override fun onThrottledClick(view: View) {
        action(view)
    }
}
