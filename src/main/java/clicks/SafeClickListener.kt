package clicks

import android.view.View
import app.ui.click.LambdaClickListener

/**
 * Sets a throttled click action, so a quick second tap does not run it twice.
 */
fun View.setOnSafeClickListener(action: (View) -> Unit) {
    setOnClickListener(LambdaClickListener(action))
}
