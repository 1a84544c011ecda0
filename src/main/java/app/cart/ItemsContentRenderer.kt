/*
 * Renders one row of a lazy payment-method list. It first works out which inputs changed, then
 * either skips the row or draws PaymentMethodOption for the item at the given index.
 */
package app.cart

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.payment.PaymentMethodOption
import ui.model.PaymentMethodsUiModel
import kotlin.jvm.functions.Function4

class ItemsContentRenderer(
    private val items: SnapshotStateList<PaymentMethodsUiModel>,
    private val itemContent: (PaymentMethodsUiModel) -> Unit
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(p1: LazyItemScope, p2: Int, p3: Composer, p4: Int) {
        // Change flags: bits 1-3 track the scope, bits 4-6 track the index
        var dirty = p4
        // When the caller sent no scope bits, the composer is asked: 4 means changed, 2 means
        // unchanged.
        if (p4 and 0xe == 0) {
            dirty = (if (p3.changed(p1)) 4 else 2) or p4
        }
        // The index gets the same treatment: 32 means changed, 16 means unchanged.
        if (p4 and 0x70 == 0) {
            dirty = dirty or if (p3.changed(p2)) 32 else 16
        }
        // The row is skipped only when the bits under mask 0x2db equal exactly 0x92 while the
        // composer is skipping.
        if (dirty and 0x2db xor 0x92 != 0 || !p3.skipping) {
            val it = items[p2]
            // Only the scope bits are kept, so the check below always passes and the item itself
            // is compared.
            var snapshot = dirty and 0xe
            if (snapshot and 0x70 == 0) {
                snapshot = snapshot or if (p3.changed(it)) 32 else 16
            }

            if (snapshot and 0x2d1 xor 0x90 == 0 && p3.skipping) {
                p3.skipToGroupEnd()
            } else {
                // The flags shift down three bits, so 32 becomes 4 and the item's changed bit
                // moves into the first parameter's slot.
                PaymentMethodOption(
                    it,
                    itemContent,
                    null,
                    p3,
                    snapshot shr 0x3 and 0xe,
                    0x4
                )
            }
        } else {
            p3.skipToGroupEnd()
        }
    }
}
