package app.orders.list

import app.payment.PaymentMethod
import com.priratra.beesforce.R
import sj.OrdersDetailsBinding

// The order details screen's views under the names DetailsObserver gives them.
internal val OrdersDetailsBinding.placementDate get() = orderDate
internal val OrdersDetailsBinding.paymentMethod get() = payment
internal val OrdersDetailsBinding.subtotal get() = orderSubtotal
internal val OrdersDetailsBinding.tax get() = orderTaxes
internal val OrdersDetailsBinding.discount get() = orderDiscounts
internal val OrdersDetailsBinding.total get() = orderTotal

/** A payment method's label, as DetailsObserver reads it: a string (the bank slip's name is a plural). */
internal val PaymentMethod.value get() = if (this == PaymentMethod.BANK_SLIP) R.string.order_details_bank_slip else nameId
