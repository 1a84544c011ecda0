package app.orders.list

import app.payment.PaymentMethod
import sj.OrdersDetailsBinding

// The order details screen's views under the names DetailsObserver gives them.
internal val OrdersDetailsBinding.placementDate get() = orderDate
internal val OrdersDetailsBinding.paymentMethod get() = payment
internal val OrdersDetailsBinding.subtotal get() = orderSubtotal
internal val OrdersDetailsBinding.tax get() = orderTaxes
internal val OrdersDetailsBinding.discount get() = orderDiscounts
internal val OrdersDetailsBinding.total get() = orderTotal

/** A payment method's label, as DetailsObserver reads it. */
internal val PaymentMethod.value get() = nameId
