/*
 * Reacts to LiveData changes on one of two screens, chosen by kind when the observer is built.
 * Kind 0 casts the target to an order details fragment and the value to an OrderModel. It then
 * fills the item list, dates, channel, payment method, money fields, status and cancellation
 * reason. Any other kind casts the target to a task history activity and the value to a list of
 * accounts. It copies matching account names onto the activity's current task, then starts a
 * reload of task histories in the view model's scope. A target or value of the wrong type for the
 * kind fails with a ClassCastException.
 */
package app.orders.list

import android.icu.text.NumberFormat
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import binder.OrderStatusBinder
import com.priratra.beesforce.R
import com.priratra.ontap.datasource.account.model.AccountModel
import com.priratra.ontap.datasource.orders.model.OrderModel
import com.priratra.ontap.orders.views.OrdersDetailsFragment
import com.priratra.ontap.profile.views.activity.TaskHistoryDetailActivity
import extensions.show
import kotlinx.coroutines.launch
import app.payment.PaymentMethod
import app.order.status.OrderChannel
import app.order.status.LabelledOrderStatus as OrderStatus
import java.time.format.DateTimeFormatter
import java.util.Locale

class DetailsObserver(
    private val kind: Int,
    private val target: Any,
) : Observer<Any?> {

    override fun onChanged(v: Any?) {
        when (kind) {
            0 -> {
                val fragment = target as OrdersDetailsFragment
                val order = v as OrderModel
                fragment.orderItemsAdapter.submitList(order.items)
                // Currency formatting follows the device's default locale, and subtotal, tax,
                // discount and total all share this one formatter.
                val format = NumberFormat.getCurrencyInstance(Locale.getDefault())
                val binding = fragment.ordersDetailsBinding

                binding.orderNumber.text = order.orderNumber
                // Dates show only the day and the abbreviated month, for example 05 Mar.
                binding.placementDate.text = DateTimeFormatter.ofPattern("dd MMM").format(order.placementDate)

                val orderChannel = OrderChannel.labelFor(fragment.context, order.channel)
                binding.channel.text = orderChannel

                val deliveryDate = order.deliveryDate?.let {
                    DateTimeFormatter.ofPattern("dd MMM").format(it)
                }

                // A null delivery date falls back to the not-available string.
                binding.deliveryDate.text = deliveryDate ?: fragment.requireContext().getString(R.string.not_available)

                binding.paymentMethod.text = order.paymentMethod?.let {
                    val context = fragment.requireContext()
                    // The name is upper-cased before matching, so "cash" maps to CASH's string
                    // resource. An unknown name and a null method both show the no-payment-method
                    // text.
                    when (it.uppercase(Locale.ROOT)) {
                        PaymentMethod.CASH.name -> context.getString(PaymentMethod.CASH.value)
                        PaymentMethod.BANK_SLIP.name -> context.getString(PaymentMethod.BANK_SLIP.value)
                        PaymentMethod.CHECK.name -> context.getString(PaymentMethod.CHECK.value)
                        PaymentMethod.CREDIT.name -> context.getString(PaymentMethod.CREDIT.value)
                        else -> context.getString(R.string.no_order_payment_method)
                    }
                } ?: fragment.requireContext().getString(R.string.no_order_payment_method)

                binding.subtotal.text = format.format(order.subtotal)
                binding.tax.text = format.format(order.tax)

                binding.discount.text = format.format(order.discount)
                binding.total.text = format.format(order.total)

                OrderStatusBinder.bind(binding.ordersStatus, order.status)
                binding.cancellationReason.text = order.cancellation.reason

                // The reason shows only when the status equals CANCELLED's name. Otherwise it is
                // INVISIBLE, which keeps its layout space, unlike GONE.
                if (order.status == OrderStatus.CANCELLED.name) {
                    binding.cancellationReason.show()
                } else {
                    binding.cancellationReason.visibility = View.INVISIBLE
                }
            }
            else -> {
                val fragment = target as TaskHistoryDetailActivity
                val viewModel = fragment.detailViewModel
                // Throws if the activity has no task set.
                val currentTask = fragment.task!!
                val newAccounts = v as ArrayList<AccountModel>

                // Accounts are matched by accountId. A local account with no fetched match keeps
                // its old name, and on duplicate IDs the first fetched match wins.
                currentTask.accountIds.forEach { localAccount ->
                    newAccounts.firstOrNull { it.accountId == localAccount.accountId }?.let { fetchedAccount ->
                        localAccount.name = fetchedAccount.name
                    }
                }

                // The reload is launched after the names are merged, so it receives the updated
                // task.
                viewModel.viewModelScope.launch {
                    viewModel.loadUserBdrTaskHistories(currentTask)
                }
            }
        }
    }
}
