/*
 * Holds freeGoodsSection's arguments and, when a Composer invokes it, calls freeGoodsSection again
 * with bit 0 of the saved flags set.
 */
package app.cart

import androidx.compose.runtime.Composer
import kotlin.jvm.functions.Function2

class ActionLambda(
    private val index: Int,
    private val onAction: () -> Unit,
    private val changedFlags: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        freeGoodsSection(
            index,
            onAction,
            p1,
            changedFlags or 1
        )
    }
}
