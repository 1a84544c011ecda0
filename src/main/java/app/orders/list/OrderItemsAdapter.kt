/*
 * Shows an order's line items in a RecyclerView through a ListAdapter, so each new list submitted
 * is diffed before rows change. Each row is built by inflating a layout and looking up its child
 * views by ID by hand. It is then bound with the item's name, its quantity and its
 * currency-formatted prices.
 */
package app.orders.list

import android.content.Context
import android.icu.text.NumberFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.priratra.beesforce.R
import databinding.OrderDetailsItemBinding
import app.orders2.ItemModel
import org.koin.core.component.KoinComponent

class OrderItemsAdapter(private val context: Context) :
    ListAdapter<ItemModel, RecyclerView.ViewHolder>(diffCallback),
    KoinComponent {

    companion object {
        private val diffCallback = ItemDiffCallback()
    }

    inner class ItemViewHolder(val binding: OrderDetailsItemBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Both checks use equality, so a changed field makes an item count as a different item.
     * DiffUtil then removes and inserts it instead of rebinding it in place.
     */
    class ItemDiffCallback : DiffUtil.ItemCallback<ItemModel>() {
        override fun areItemsTheSame(oldItem: ItemModel, newItem: ItemModel): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: ItemModel, newItem: ItemModel): Boolean {
            return oldItem == newItem
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemHolder = holder as ItemViewHolder
        val item = getItem(position)

        // Uses the default locale's currency format, created again for every bound row.
        val format = NumberFormat.getCurrencyInstance()

        // A null, empty or whitespace-only name shows the product-name-not-available string.
        val itemName = if (item.name.isNullOrBlank()) {
            context.getString(R.string.product_name_not_available)
        } else {
            item.name
        }

        itemHolder.binding.apply {
            this.itemName.text = itemName
            // The quantity is shown with a trailing x, so 3 becomes 3x.
            itemQuantity.text = "${item.quantity}x"
            itemPrice.text = format.format(item.price)
            itemTotalPrice.text = format.format(item.total)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.order_details_item, parent, false)

        // Before each lookup, missingId is set to that view's ID, so a null result still names the
        // view that failed. Views are checked in the order divider, name, price, quantity, total
        // price, and the first missing one is reported.
        var missingId: Int
        view.apply {
            missingId = R.id.item_divider
            // The divider is only checked for presence and is not passed to the binding.
            ViewBindings.findChildViewById<View>(view, R.id.item_divider)?.let {
                missingId = R.id.item_name
                ViewBindings.findChildViewById<TextView>(view, R.id.item_name)?.let { itemName ->
                    missingId = R.id.item_price
                    ViewBindings.findChildViewById<TextView>(view, R.id.item_price)?.let { itemPrice ->
                        missingId = R.id.item_quantity
                        ViewBindings.findChildViewById<TextView>(view, R.id.item_quantity)?.let { itemQuantity ->
                            missingId = R.id.item_total_price
                            ViewBindings.findChildViewById<TextView>(view, R.id.item_total_price)?.let { itemTotalPrice ->
                                return ItemViewHolder(
                                    OrderDetailsItemBinding(
                                        view as ConstraintLayout,
                                        itemName,
                                        itemPrice,
                                        itemQuantity,
                                        itemTotalPrice,
                                    ),
                                )
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, since the innermost branch returns the holder.
        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(missingId)))
    }
}
