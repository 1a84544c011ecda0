/*
 * Creates a new PendingStatusStyle per call, for OrderStatusStyles to wrap in lazy.
 */
package order.status.preview

object PendingStyleFactory: () -> PendingStatusStyle {
    override fun invoke(): PendingStatusStyle = PendingStatusStyle()
}
