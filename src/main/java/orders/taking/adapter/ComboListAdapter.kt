/*
 * Lists combo order items in a RecyclerView and draws each row with the ComboCard composable
 * inside a ComposeView. The constructor stores its two handlers as plain functions and hands them
 * to every ComboViewHolder it creates. On bind, the card's counter changes are forwarded with the
 * item's platformId, and its max-quantity signal goes straight to the holder's callback.
 * ComboDiffCallback compares lists by equality only.
 */
package orders.taking.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.cart.model.OrderItem
import combo.ComboCard
import com.priratra.beesforce.R
import com.priratra.ontap.databinding.ComboItemBinding
import com.priratra.ontap.orders.taking.view.fragment.ComboCounterHandler
import com.priratra.ontap.orders.taking.view.fragment.ItemListMaxQuantityHandler

class ComboListAdapter(
    maxQuantityReachedCallback: ItemListMaxQuantityHandler,
    counterChangeCallback: ComboCounterHandler
) :
    ListAdapter<OrderItem, ComboViewHolder>(ComboDiffCallback()) {

    /**
     * Storing the handlers as function types means ComboCounterHandler and
     * ItemListMaxQuantityHandler must be assignable to these shapes.
     */
    private val counterChangeCallback: (Int, String) -> Unit = counterChangeCallback
    private val maxQuantityReachedCallback: (Boolean) -> Unit = maxQuantityReachedCallback

    override fun onBindViewHolder(holder: ComboViewHolder, position: Int) {
        val item = getItem(position)
        // setContent replaces the composition on each rebind, so a recycled holder shows the item
        // at its new position.
        holder.binding.composeView.setContent {
            ComboCard(maxQuantityReached = holder.maxQuantityReachedCallback,
                counterChangeCallback = {
                    holder.counterChangeCallback(
                        it,
                        item.platformId
                    )
                },
                comboModel = item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ComboViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_order_taking_combo, parent, false)

        // composeView is the only child view the layout must have; without it, a
        // NullPointerException names the composeView resource.
        val composeView = ViewBindings.findChildViewById<ComposeView>(view, R.id.composeView)
        if (composeView == null) {
            val resourceName = view.resources.getResourceName(R.id.composeView)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        val binding = ComboItemBinding(
            view as ConstraintLayout,
            composeView
        )

        return ComboViewHolder(
            binding,
            counterChangeCallback,
            maxQuantityReachedCallback
        )
    }
}
