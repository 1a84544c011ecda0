/*
 * Lazy-list item body that draws orderSummaryPanel with the captured method, term and optional
 * card size, unless Compose can skip it.
 */
package app.cart

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.cart.model.CSSummaryModel
import app.cart.model.CreditModel2
import kotlin.jvm.functions.Function3

class ItemCardLambda(
    private val paymentTerm: CreditModel2,
    private val paymentMethod: CSSummaryModel,
    private val cardWidth: Float?,
    private val cardHeight: Float?
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(p1: LazyItemScope, p2: Composer, p3: Int) {
        // The item is skipped only when the bits under mask 0x51 equal exactly 0x10 and the
        // composer is skipping.
        if (p3 and 0x51 xor 0x10 != 0 || !p2.skipping) {
            orderSummaryPanel(72, p2, paymentMethod, paymentTerm, cardWidth, cardHeight)
        } else {
            p2.skipToGroupEnd()
        }
    }
}
