/*
 * Creates a new CancelledStatusStyle per call, for OrderStatusStyles to wrap in lazy.
 */
package order.status.preview

object CancelledStyleFactory: () -> CancelledStatusStyle {
    override fun invoke(): CancelledStatusStyle = CancelledStatusStyle()
}
