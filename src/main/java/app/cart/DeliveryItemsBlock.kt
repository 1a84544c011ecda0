/*
 * Draws one delivery window card for each lazy-list index, reading the item from the captured
 * list. It first records in the flags whether the scope and the index changed and may skip, then
 * repeats the check for the chosen item before drawing.
 */
package app.cart

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.delivery2.DeliveryWindowCard
import ui.model.DeliveryWindowsUiModel as DeliveryWindowWrapper

class DeliveryItemsBlock(
    private val items: List<DeliveryWindowWrapper>,
    progress: Float?,
    private val listener: (DeliveryWindowWrapper) -> Unit
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    /**
     * A null progress becomes 0.0f, so the card always gets a Float.
     */
    private val progress: Float = progress?.toFloat() ?: 0.0f

    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, flags: Int) {
        var dirty = flags
        // Bits 0xe are filled only when the caller left them zero: 4 if the scope changed, 2 if
        // not.
        if ((flags and 0xe) == 0) {
            dirty = (if (composer.changed(scope)) 4 else 2) or flags
        }
        if ((flags and 0x70) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        if (((dirty and 0x2db) xor 0x92) == 0 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val item = items[index]
            var itemDirty = dirty and 0xe
            if ((itemDirty and 0x70) == 0) {
                itemDirty = itemDirty or (if (composer.changed(item)) 32 else 16)
            }
            if (((itemDirty and 0x2d1) xor 0x90) == 0 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // (itemDirty shr 3) and 0xe moves the item's change bits from 0x70 down to 0xe, so
                // 32 becomes 4.
                DeliveryWindowCard(item, progress, listener, composer, (itemDirty shr 3) and 0xe)
            }
        }
    }
}
