package views

import android.view.View
import app.ui.click.LambdaClickListener

/**
 * Runs [action] on a click unless any throttled click was handled within the last second.
 */
fun View.debouncedClick(action: (View) -> Unit) {
    setOnClickListener(LambdaClickListener(action))
}
