/*
 * Creates a new ConfirmedStatusStyle per call, for OrderStatusStyles to wrap in lazy.
 */
package order.status.preview

object ConfirmedStyleFactory: () -> ConfirmedStatusStyle {
    override fun invoke(): ConfirmedStatusStyle = ConfirmedStatusStyle()
}
