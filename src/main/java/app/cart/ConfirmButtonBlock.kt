/*
 * Draws ConfirmButtonRow as a lazy-list item from a captured title, button text, callback and
 * change flags.
 */
package app.cart

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer

class ConfirmButtonBlock(
    private val title: String,
    private val confirmText: String,
    private val onConfirm: () -> Unit,
    private val changed: Int
) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, composer: Composer, flags: Int) {
        if (((flags and 0x51) xor 0x10) == 0 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The flags are regrouped: bits 0xe and 0x70 of changed stay in place, and bits
            // 0x70000 move down to 0x380, so changed = 0x10012 gives 0x80 or 0x2 or 0x10 = 0x92.
            ConfirmButtonRow(
                title,
                confirmText,
                onConfirm,
                composer,
                ((changed shr 9) and 0x380) or ((changed and 0xe) or (changed and 0x70))
            )
        }
    }
}
