/*
 * Creates a new PartialDeliveryStatusStyle per call, for OrderStatusStyles to wrap in lazy.
 */
package order.status.preview

object PartialDeliveryStyleFactory: () -> PartialDeliveryStatusStyle {
    override fun invoke(): PartialDeliveryStatusStyle = PartialDeliveryStatusStyle()
}
