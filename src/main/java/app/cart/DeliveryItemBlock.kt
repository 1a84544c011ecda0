/*
 * Draws ItemCountBadge for the captured nullable Int as a lazy-list item.
 */
package app.cart

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.checkout.ItemCountBadge

class DeliveryItemBlock(
    private val changed: Int?
) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, composer: Composer, flags: Int) {
        // Skipping needs bit 0x10 set and bits 0x40 and 0x01 clear: flags 0x10 gives (0x10 and
        // 0x51) xor 0x10 = 0, while 0x11 leaves 0x01 and redraws.
        if (((flags and 0x51) xor 0x10) == 0 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            ItemCountBadge(changed, composer, 0)
        }
    }
}
