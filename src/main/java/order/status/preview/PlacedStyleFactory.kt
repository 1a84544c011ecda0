/*
 * Creates a new PlacedStatusStyle per call, for OrderStatusStyles to wrap in lazy.
 */
package order.status.preview

object PlacedStyleFactory: () -> PlacedStatusStyle {
    override fun invoke(): PlacedStatusStyle = PlacedStatusStyle()
}
