/*
 * Carries a spacing value and on each invoke renders CartScreen.Spacing with it, passing changed
 * with bit 1 set.
 */
package app.cart

import kotlin.jvm.internal.Lambda

class SpacingContent(val spacing: Float, val changed: Int) : Lambda<Unit>(2), Function2<i0.g_2, Int, Unit> {
    override fun invoke(
        composer: i0.g_2,
        changed1: Int
    ) {
        CartScreen.Spacing(spacing, composer, changed or 1)
    }
}
