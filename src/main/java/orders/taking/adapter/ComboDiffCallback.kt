/*
 * Compares combo OrderItems for DiffUtil with equality in both checks, so any change makes the
 * item count as removed and inserted, never as an update.
 */
package orders.taking.adapter

import androidx.recyclerview.widget.DiffUtil
import app.cart.model.OrderItem

class ComboDiffCallback : DiffUtil.ItemCallback<OrderItem>() {

    override fun areItemsTheSame(
        oldItem: OrderItem,
        newItem: OrderItem
    ): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(
        oldItem: OrderItem,
        newItem: OrderItem
    ): Boolean {
        return oldItem == newItem
    }
}
