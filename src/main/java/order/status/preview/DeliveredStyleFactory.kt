/*
 * Creates a new DeliveredStatusStyle per call, for OrderStatusStyles to wrap in lazy.
 */
package order.status.preview

object DeliveredStyleFactory: () -> DeliveredStatusStyle {
    override fun invoke(): DeliveredStatusStyle = DeliveredStatusStyle()
}
