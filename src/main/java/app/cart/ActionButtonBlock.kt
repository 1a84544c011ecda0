/*
 * Adapts a confirm callback into a (Composer, Int) function that draws ActionButton and ignores
 * the flags it receives.
 */
package app.cart

import androidx.compose.runtime.Composer

class ActionButtonBlock(
    private val changed: Int,
    private val onConfirm: () -> Unit
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        ActionButton(onConfirm, composer, changed or 1)
    }
}
