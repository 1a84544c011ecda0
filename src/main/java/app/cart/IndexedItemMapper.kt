/*
 * Maps a list position to the value PaymentLabelSelector builds for that item, reading the
 * snapshot list on each call.
 */
package app.cart

import androidx.compose.runtime.snapshots.SnapshotStateList
import ui.model.PaymentMethodsUiModel

class IndexedItemMapper(
    private val items: SnapshotStateList<PaymentMethodsUiModel>,
    private val itemContent: PaymentLabelSelector
) : (Int) -> Any? {
    override fun invoke(p1: Int): Any? {
        return items[p1].let { itemContent(it) }
    }
}
