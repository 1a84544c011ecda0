/*
 * Captured call that re-runs deliveryDateField for one delivery-window state and its click
 * callback, passing the saved flags with bit 0 set.
 */
package app.cart

import androidx.compose.runtime.Composer
import ui.model.DeliveryWindowsUiModel
import kotlin.jvm.functions.Function2

class SectionLambda(
    private val state: DeliveryWindowsUiModel,
    private val onClick: () -> Unit,
    private val changedFlags: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        deliveryDateField(
            state,
            onClick,
            p1,
            changedFlags or 1
        )
    }
}
