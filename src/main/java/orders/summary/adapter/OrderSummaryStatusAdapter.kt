/*
 * Shows a list of order statuses, each row holding a checkbox and a label with its count, and
 * reports checkbox changes to the callback given to the constructor. onCreateViewHolder binds each
 * inflated row by looking up its two child views and hands the callback to the holder.
 * onBindViewHolder fills the label from the item's status and count, restores the checked state,
 * and attaches a StatusCheckedListener that sends a copy of the row's model. The shown list is
 * only replaced through ListAdapter submissions, which diffCallback compares.
 */
package orders.summary.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.priratra.beesforce.R
import com.priratra.ontap.orders.summary.bottomsheet.view.CheckStateFilterFunction
import com.priratra.ontap.uitoolkit.button.BFCheckBox
import databinding.OrderSummaryFilterByStatusItemBinding
import app.orders2.OrderStatusCountModel
import statuslabel.bindStatusLabel

class OrderSummaryStatusAdapter(private val onItemChecked: CheckStateFilterFunction) :
    ListAdapter<OrderStatusCountModel, OrderSummaryStatusAdapter.StatusViewHolder>(diffCallback) {

    override fun onBindViewHolder(holder: StatusViewHolder, position: Int) {
        val orderSummaryStatusFilterModel = getItem(position)
        holder.binding.textViewStatusFilter.apply {
            bindStatusLabel(orderSummaryStatusFilterModel.status)
            if (orderSummaryStatusFilterModel.count > 0) {
                // The count is appended only when positive: a bound label X with count 3 becomes
                // "X (3)", while a count of zero or below leaves the label bare.
                text = "$text (${orderSummaryStatusFilterModel.count})"
            }
        }

        holder.binding.checkBoxStatus.apply {
            // The old listener is removed before isChecked is set, so restoring a recycled row's
            // state does not fire the previous item's listener and report a change the user never
            // made.
            setOnCheckedChangeListener(null)
            isChecked = orderSummaryStatusFilterModel.isChecked
            setOnCheckedChangeListener(
                StatusCheckedListener(orderSummaryStatusFilterModel, holder.onCheckedItem)
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StatusViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.order_summary_filter_by_status_item, parent, false)
        // Bind the row by hand; the id of the first missing child view is reported
        var missingId = R.id.checkBox_status
        val checkBoxStatus = ViewBindings.findChildViewById<BFCheckBox>(view, R.id.checkBox_status)
        if (checkBoxStatus != null) {
            missingId = R.id.textView_status_filter
            val textViewStatusFilter =
                ViewBindings.findChildViewById<TextView>(view, R.id.textView_status_filter)
            if (textViewStatusFilter != null) {
                val binding = OrderSummaryFilterByStatusItemBinding(
                    view as ConstraintLayout,
                    checkBoxStatus,
                    textViewStatusFilter,
                )
                return StatusViewHolder(binding, onItemChecked)
            }
        }
        // Reached when either lookup returns null; missingId then names the checkbox if it was
        // absent, and the text view otherwise.
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    class StatusViewHolder(
        val binding: OrderSummaryFilterByStatusItemBinding,
        val onCheckedItem: (OrderStatusCountModel) -> Unit,
    ) : RecyclerView.ViewHolder(binding.root)

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<OrderStatusCountModel>() {
            override fun areContentsTheSame(
                oldItem: OrderStatusCountModel,
                newItem: OrderStatusCountModel,
            ): Boolean = oldItem == newItem

            // Identity uses full equality, so a changed count or checked state makes DiffUtil
            // treat the row as removed and reinserted rather than updated in place.
            override fun areItemsTheSame(
                oldItem: OrderStatusCountModel,
                newItem: OrderStatusCountModel,
            ): Boolean = oldItem == newItem
        }

    }
}
