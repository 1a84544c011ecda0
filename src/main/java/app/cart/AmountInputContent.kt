/*
 * Holds a summary model, a credit state and optional bounds, and on each invoke passes them to
 * GalvaNixCheckoutContent.orderSummaryPanel.
 */
package app.cart

import app.cart.model.CSSummaryModel
import app.cart.model.CreditModel2
import kotlin.jvm.internal.Lambda

class AmountInputContent(
    val changed: Int,
    val model: CSSummaryModel,
    val state: CreditModel2,
    val minValue: Float?,
    val maxValue: Float?
) : Lambda<Unit>(2), Function2<i0.g_2, Int, Unit> {
    override fun invoke(
        composer: i0.g_2,
        changed1: Int
    ) {
        // The captured changed value goes in with bit 1 set, so 0 becomes 1 and 6 becomes 7.
        GalvaNixCheckoutContent.orderSummaryPanel(
            changed or 1,
            composer,
            model,
            state,
            minValue,
            maxValue
        )
    }
}
