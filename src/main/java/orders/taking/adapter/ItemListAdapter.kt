/*
 * Lists order items in a RecyclerView and draws each row with the ItemCard composable in a
 * ComposeView. Like ComboListAdapter, it stores its two constructor handlers as functions and
 * passes them into every ItemViewHolder. On bind, counter changes are forwarded with the item's
 * platformId, while the max-quantity signal goes straight through. Unlike combo rows, items are
 * matched by id through ItemDiffCallback, so an edited item is rebound in place rather than
 * replaced.
 */
package orders.taking.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.cart.model.ItemModel
import combo.ItemCard
import com.priratra.beesforce.R
import com.priratra.ontap.databinding.ItemBinding
import com.priratra.ontap.orders.taking.view.fragment.ItemCounterHandler
import com.priratra.ontap.orders.taking.view.fragment.ItemListMaxQuantityCallback

class ItemListAdapter(
    maxQuantityReachedCallback: ItemListMaxQuantityCallback,
    counterChangeCallback: ItemCounterHandler
) :
    ListAdapter<ItemModel, ItemViewHolder>(ItemDiffCallback()) {

    /**
     * Storing the handlers as function types means ItemCounterHandler and
     * ItemListMaxQuantityCallback must be assignable to these shapes.
     */
    private val counterChangeCallback: (Int, String) -> Unit = counterChangeCallback
    private val maxQuantityReachedCallback: (Boolean) -> Unit = maxQuantityReachedCallback

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = getItem(position)
        // Setting content again on every bind swaps the recycled holder's card for the current
        // item.
        holder.binding.composeView.setContent {
            ItemCard(itemModel = item,
                onCounterChanged = { holder.counterChangeCallback(it, item.platformId) },
                onMaxQuantityReached = holder.maxQuantityReachedCallback)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(
                R.layout.item_order_taking_item,
                parent,
                false
            )
        // Without composeView the row cannot be drawn, so its absence throws NullPointerException
        // with the resource name.
        val composeView = ViewBindings.findChildViewById<ComposeView>(view, R.id.composeView)
        if (composeView == null) {
            val resourceName = view.resources.getResourceName(R.id.composeView)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        val binding = ItemBinding(
            view as ConstraintLayout,
            composeView,
            0
        )
        return ItemViewHolder(
            binding,
            counterChangeCallback,
            maxQuantityReachedCallback
        )
    }
}
