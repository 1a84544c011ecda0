/*
 * Creates a ProductCounterComponent from a Context, copies the count and max count when they are
 * present, and wires up both callbacks.
 */
package combo

import android.content.Context
import app.galvanix.ProductCounterComponent

internal class QuantityViewFactory(
    val count: Int?,
    val maxCount: Int?,
    val onCountChange: ((Int) -> Unit),
    val onEnabledChange: ((Boolean) -> Unit),
) : (Context) -> ProductCounterComponent {
    override fun invoke(context: Context) = ProductCounterComponent(context).apply {
        // The qualified this reads the factory's value, because inside apply an unqualified count
        // would resolve to the component's own property.
        this@QuantityViewFactory.count?.let { count = it }
        this@QuantityViewFactory.maxCount?.let {
            maxCount = it
            // A max count of zero or less disables the counter, while a null max leaves the
            // enabled state unchanged.
            isEnabled = it > 0
        }
        this.onCountChanged = onCountChange
        this.onMaxReached = onEnabledChange
    }
}
