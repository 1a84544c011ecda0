/*
 * Binds DeliveryWindowModel items to delivery_window_item rows in a RecyclerView, with ListAdapter
 * doing the list diffing through a shared DiffUtil callback. For each row, onBindViewHolder picks
 * a label, color and icon from the delivery type, formats the delivery date and fee, and shows a
 * minimum-order line when one is given. The view holder keeps the binding and the context from its
 * root view, and its helpers bind the icon and label.
 */
package galribex.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.FormatUtils
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.room.DateUtils
import app.device.capitalizeWords
import extensions.show
import app.ui.binding.DeliveryWindowItemBinding
import com.priratra.beesforce.R
import com.priratra.ontap.datasource.account.model.DeliveryTypeEnum
import com.priratra.ontap.datasource.account.model.DeliveryWindowModel
import java.time.format.DateTimeFormatter
import java.util.Locale

internal class DeliveryWindowAdapter :
    ListAdapter<DeliveryWindowModel, DeliveryWindowAdapter.DeliveryWindowViewHolder>(diffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeliveryWindowViewHolder =
        DeliveryWindowViewHolder(
            DeliveryWindowItemBinding.bind(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.delivery_window_item, parent, false)
            )
        )

    override fun onBindViewHolder(holder: DeliveryWindowViewHolder, position: Int) {
        val deliveryWindow = getItem(position)

        // Only REGULAR, EXPRESS and FLEX set the type label and icon; any other type leaves those
        // views as they are.
        when (deliveryWindow.type) {
            DeliveryTypeEnum.REGULAR -> {
                holder.bindLabel(R.string.delivery_regular, R.color.color_text_02)
                holder.bindIcon(R.drawable.ic_calendar, R.string.delivery_regular_icon_description)
            }
            DeliveryTypeEnum.EXPRESS -> {
                holder.bindLabel(R.string.delivery_express, R.color.color_primary_04)
                holder.bindIcon(
                    R.drawable.ic_truck_express,
                    R.string.delivery_express_icon_description
                )
            }
            DeliveryTypeEnum.FLEX -> {
                holder.bindLabel(R.string.delivery_flexible, R.color.color_tertiary_02)
                holder.bindIcon(
                    R.drawable.ic_calendar_flex,
                    R.string.delivery_flexible_icon_description
                )
            }
            else -> {
                // no-op for unknown types
            }
        }

        val locale = Locale.getDefault()
        // The stored date string is parsed with a year-month-day pattern, then shown with the full
        // weekday name, short month and day number in the device's default locale.
        val localDate = DateUtils.parseDate(deliveryWindow.deliveryDate, "yyyy-MM-dd")
        holder.binding.deliveryDate.text = DateTimeFormatter.ofPattern("EEEE, MMM d", locale)
            .format(localDate)
            .capitalizeWords()

        // A fee with a value becomes a formatted amount in the normal text color; a missing fee or
        // missing value becomes the free-delivery string in the success color. The result is
        // unpacked into text and color.
        val (deliveryFee, deliveryFeeColor) = (deliveryWindow.fee?.value?.let { feeValue ->
            val value = feeValue.toFloat()
            // The remainder against 1 decides simpleMode, so 12.0 passes true and 12.5 passes
            // false.
            val isInteger = (value % 1.0 == 0.0)
            val formattedValue = FormatUtils.formatCurrency(value.toDouble(), simpleMode = isInteger)
            formattedValue to holder.context.getColor(R.color.color_text_01)
        }) ?: (
                holder.context.getString(R.string.delivery_free) to
                        holder.context.getColor(R.color.color_status_success)
                )

        holder.binding.deliveryFeeValue.apply {
            text = deliveryFee
            setTextColor(deliveryFeeColor)
        }

        // The minimum-order view is shown only when both the fee and its minimum order total are
        // present.
        holder.binding.deliveryMinimumOrder.visibility = View.GONE
        // The view is set to GONE just above on every bind because holders are reused, and a row
        // that earlier called show() would otherwise keep its minimum-order line. The total is
        // converted to Int before it is formatted with simpleMode true.
        deliveryWindow.fee?.minimumOrderTotal?.toInt()?.let { minimumOrderTotal ->
            holder.binding.deliveryMinimumOrder.apply {
                show()
                text = holder.context.getString(
                    R.string.delivery_minimum_order,
                    FormatUtils.formatCurrency(minimumOrderTotal.toDouble(), simpleMode = true)
                )
            }
        }
    }

    class DeliveryWindowViewHolder(val binding: DeliveryWindowItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * The context is read once from the root view when the holder is built, and both bind
         * helpers use it.
         */
        val context: Context = binding.root.context

        fun bindIcon(@DrawableRes iconRes: Int, @StringRes descriptionStringRes: Int) {
            binding.deliveryIcon.apply {
                setImageDrawable(context.getDrawable(iconRes))
                contentDescription = context.getString(descriptionStringRes)
            }
        }

        fun bindLabel(@StringRes labelRes: Int, @ColorRes textColorRes: Int) {
            binding.deliveryType.apply {
                text = context.getString(labelRes)
                setTextColor(context.getColor(textColorRes))
            }
        }
    }

    private companion object {
        private val diffCallback = DeliveryWindowDiffCallback()
    }

    /**
     * Both checks use the model's equality. A window whose fields change is therefore treated as a
     * different item, and ListAdapter does not see it as an update of the same one.
     */
    private class DeliveryWindowDiffCallback : DiffUtil.ItemCallback<DeliveryWindowModel>() {
        override fun areItemsTheSame(
            oldItem: DeliveryWindowModel,
            newItem: DeliveryWindowModel
        ): Boolean = oldItem == newItem

        override fun areContentsTheSame(
            oldItem: DeliveryWindowModel,
            newItem: DeliveryWindowModel
        ): Boolean = oldItem == newItem
    }
}
