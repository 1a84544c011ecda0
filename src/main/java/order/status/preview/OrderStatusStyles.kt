/*
 * Maps an order status to a shared StatusStyle, building each style object only on first request,
 * through its factory object passed to Kotlin's lazy. forStatus is the only public member, and
 * PreviewCardView calls it whenever it paints its header.
 */
package order.status.preview

import com.dranero.android.crs.model.welnono.OrderStatus

object OrderStatusStyles {
    /**
     * lazy runs in its default synchronized mode, so even concurrent first calls build one
     * instance, and every later call returns that same object.
     */
    private val deliveredStyle: Lazy<DeliveredStatusStyle> = lazy(DeliveredStyleFactory)
    private val pendingStyle: Lazy<PendingStatusStyle> = lazy(PendingStyleFactory)
    private val modifiedStyle: Lazy<ModifiedStatusStyle> = lazy(ModifiedStyleFactory)
    private val cancelledStyle: Lazy<CancelledStatusStyle> = lazy(CancelledStyleFactory)
    private val confirmedStyle: Lazy<ConfirmedStatusStyle> = lazy(ConfirmedStyleFactory)
    private val placedStyle: Lazy<PlacedStatusStyle> = lazy(PlacedStyleFactory)
    private val invoicedStyle: Lazy<InvoicedStatusStyle> = lazy(InvoicedStyleFactory)
    private val inTransitStyle: Lazy<InTransitStatusStyle> = lazy(InTransitStyleFactory)
    private val deniedStyle: Lazy<DeniedStatusStyle> = lazy(DeniedStyleFactory)
    private val partialDeliveryStyle: Lazy<PartialDeliveryStatusStyle> = lazy(PartialDeliveryStyleFactory)
    private val pendingCancellationStyle: Lazy<PendingCancellationStatusStyle> = lazy(PendingCancellationStyleFactory)

    /**
     * A null status and any value not listed below fall to the else branch; for example,
     * forStatus(null) returns the modified style.
     */
    fun forStatus(status: OrderStatus?): StatusStyle = when (status) {
        OrderStatus.DELIVERED -> deliveredStyle.value
        OrderStatus.PENDING -> pendingStyle.value
        OrderStatus.PENDING_CANCELLATION -> pendingCancellationStyle.value
        OrderStatus.CONFIRMED -> confirmedStyle.value
        OrderStatus.CANCELLED -> cancelledStyle.value
        OrderStatus.PLACED -> placedStyle.value
        OrderStatus.INVOICED -> invoicedStyle.value
        OrderStatus.IN_TRANSIT -> inTransitStyle.value
        OrderStatus.DENIED -> deniedStyle.value
        OrderStatus.PARTIAL_DELIVERED -> partialDeliveryStyle.value
        else -> modifiedStyle.value
    }
}
