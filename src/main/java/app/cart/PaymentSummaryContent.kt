/*
 * Captured call that re-runs orderSummary with a saved method, term and nullable width and height.
 */
package app.cart

import androidx.compose.runtime.Composer
import app.cart.model.CreditModel2
import app.cart.model.CSSummaryModel
import kotlin.jvm.functions.Function2

class PaymentSummaryContent(
    private val changedFlags: Int,
    private val method: CSSummaryModel,
    private val term: CreditModel2,
    private val width: Float?,
    private val height: Float?
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // The flags go first in this call, with bit 0 set; the incoming p2 is not used.
        orderSummary(
            changedFlags or 1,
            p1,
            method,
            term,
            width,
            height
        )
    }
}
