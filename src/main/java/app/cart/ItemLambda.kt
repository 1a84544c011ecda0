/*
 * Captured call that re-runs paymentMethodField for one item and its click callback, passing the
 * saved flags with bit 0 set.
 */
package app.cart

import androidx.compose.runtime.Composer
import ui.model.PaymentMethodsUiModel
import kotlin.jvm.functions.Function2

class ItemLambda(
    private val item: PaymentMethodsUiModel,
    private val onClick: () -> Unit,
    private val changedFlags: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        paymentMethodField(
            item,
            onClick,
            p1,
            changedFlags or 1
        )
    }
}
