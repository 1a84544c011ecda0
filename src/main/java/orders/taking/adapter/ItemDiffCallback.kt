/*
 * Compares item rows for DiffUtil: equal ids mean the same row, and the row is redrawn only when
 * the two ItemModels are unequal.
 */
package orders.taking.adapter

import androidx.recyclerview.widget.DiffUtil
import app.cart.model.ItemModel

class ItemDiffCallback : DiffUtil.ItemCallback<ItemModel>() {

    override fun areItemsTheSame(
        oldItem: ItemModel,
        newItem: ItemModel
    ): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(
        oldItem: ItemModel,
        newItem: ItemModel
    ): Boolean {
        return oldItem == newItem
    }
}
