/*
 * Shows payment methods in a RecyclerView list and diffs submitted lists by payment method. Each
 * row's binding is built by looking up its icon and title views by id. It is then bound with a
 * localized name, the method's icon and a background that only the last row drops. The view holder
 * remembers the inflated background so recycled rows can restore it.
 */
package financial

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.priratra.beesforce.R
import databinding.FinancialPaymentMethodItemBinding
import drawables.DrawableLoader
import orders.summary.adapter.ViewInflater
import models.PaymentMethodModel
import app.payment.PaymentMethod
import viewlookup.ChildViewFinder

internal class PaymentMethodAdapter : ListAdapter<PaymentMethodModel, PaymentMethodAdapter.PaymentMethodViewHolder>(PAYMENT_METHOD_DIFF) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentMethodViewHolder {
        val view = ViewInflater.inflate(parent, R.layout.financial_payment_method_item, parent, false)
        // Holds the id of the view being looked up, so the exception below names whichever one is
        // absent, checking the icon first and then the title.
        var missingId = R.id.imageView_payment_icon
        val icon = ChildViewFinder.findChildView(view, R.id.imageView_payment_icon) as ImageView?
        if (icon != null) {
            missingId = R.id.textView_payment_title
            val title = ChildViewFinder.findChildView(view, R.id.textView_payment_title) as TextView?
            if (title != null) {
                return PaymentMethodViewHolder(
                    FinancialPaymentMethodItemBinding(view as ConstraintLayout, icon, title)
                )
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onBindViewHolder(holder: PaymentMethodViewHolder, position: Int) {
        val paymentMethod = getItem(position)
        // True only at the final position, for example position 2 of 3 items.
        val isLastItem = itemCount == position + 1

        holder.binding.run {
            title.text = paymentMethod.paymentMethod.run {
                paymentMethod.count.let { count ->
                    when (this@run) {
                        // The bank slip name is a plural resource: the count picks the plural form
                        // and also fills the text, with null read as 0.
                        PaymentMethod.BANK_SLIP -> root.context.resources.getQuantityString(
                            nameId,
                            count ?: 0,
                            count ?: 0
                        )
                        else -> root.context.getString(nameId)
                    }
                }
            }
            icon.setImageDrawable(DrawableLoader.load(root.context, paymentMethod.paymentMethod.iconId))
            // The last row has its background removed; other rows keep the inflated one.
            root.background = if (isLastItem) null else holder.defaultBackground
        }
    }

    companion object {
        private val PAYMENT_METHOD_DIFF = object : DiffUtil.ItemCallback<PaymentMethodModel>() {
            // Rows match by payment method alone, so a changed count for the same method updates
            // that row rather than replacing it.
            override fun areItemsTheSame(
                oldItem: PaymentMethodModel,
                newItem: PaymentMethodModel
            ): Boolean = oldItem.paymentMethod == newItem.paymentMethod

            override fun areContentsTheSame(
                oldItem: PaymentMethodModel,
                newItem: PaymentMethodModel
            ): Boolean = oldItem == newItem
        }
    }

    class PaymentMethodViewHolder(val binding: FinancialPaymentMethodItemBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Captured at creation, before binding can null it, so a holder recycled from the last row
         * gets the original background back when reused elsewhere.
         */
        val defaultBackground = binding.root.background
    }
}
