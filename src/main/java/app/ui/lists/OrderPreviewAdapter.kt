/*
 * Binds a list of orders into preview cards, each showing the order id, vendor, delivery date and
 * a status header. The orders property is the only data source and is read by getItemCount and by
 * every bind, so assigning a new list needs a notify call before the cards change.
 * onCreateViewHolder inflates the card binding, and the nested holder copies its views once, so
 * onBindViewHolder only sets text, colors and listeners.
 */
package app.ui.lists

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.priratra.beesforce.R
import com.dranero.android.crs.model.welnono.Orders
import listeners.OnOrdersListener
import order.status.preview.OrderStatusStyles
import ui.bindings2.OrderPreviewCardBinding

internal class OrderPreviewAdapter(
    val context: Context,
    val listener: OnOrdersListener
) : RecyclerView.Adapter<OrderPreviewAdapter.OrderViewHolder>() {

    class OrderViewHolder(binding: OrderPreviewCardBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val orderIdText: TextView = binding.orderIdText
        val vendorNameText: TextView = binding.vendorNameText
        val deliveredOnText: TextView = binding.deliveredOnText
        val statusText: TextView = binding.orderStatusText
        val statusIcon: AppCompatImageView = binding.statusIcon
        val headerLayout: LinearLayout = binding.headerLayout
        val headerText: TextView = binding.headerText
        val selectButtonText: TextView = binding.changeOrSelectionText
    }

    var orders: List<Orders> = ArrayList()

    override fun getItemCount(): Int {
        return orders.size
    }

    override fun onBindViewHolder(
        holder: OrderViewHolder,
        position: Int
    ) {
        holder.orderIdText.setText(orders[position].id)
        holder.vendorNameText.findViewById<TextView>(R.id.textViewVendorName).text =
            context.getString(R.string.previewcard_order_deliveredBy, orders[position].deliveredBy)
        holder.deliveredOnText.text = context.getString(
            R.string.previewcard_order_deliveredOn, orders[position].deliveredOn
        )
        holder.selectButtonText.text = context.getString(R.string.previewcard_select_this_order)
        // The select button's listener receives the adapter and the position from this bind.
        holder.selectButtonText.setOnClickListener(OrderClickListener(this, position))
        // One style object, chosen from the order's status, supplies the status text, the icon and
        // the header color, so all three match for a given status.
        val orderStatusStyle =
            OrderStatusStyles.forStatus(orders[position].orderStatus)
        holder.statusText.text = context.getString(orderStatusStyle.getTextRes())
        holder.statusIcon.setImageDrawable(
            AppCompatResources.getDrawable(
                context,
                orderStatusStyle.getIconRes()
            )
        )
        holder.headerLayout.setBackgroundColor(context.getColor(orderStatusStyle.getColorRes()))
        // The header text is hidden on every card, and only its colored layout shows.
        holder.headerText.visibility = View.GONE
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): OrderViewHolder {
        val binding =
            OrderPreviewCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return OrderViewHolder(binding)
    }
}
