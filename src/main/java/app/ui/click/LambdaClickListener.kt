package app.ui.click

import android.view.View

/**
 * An implementation of [ThrottledClickListener] that accepts a lambda for the click action.
 *
 * @param action The lambda function to execute when a valid click occurs.
 */
class LambdaClickListener(
    val action: (View) -> Unit
) : ThrottledClickListener()
