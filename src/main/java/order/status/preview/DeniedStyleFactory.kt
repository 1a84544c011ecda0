/*
 * Creates a new DeniedStatusStyle per call, for OrderStatusStyles to wrap in lazy.
 */
package order.status.preview

object DeniedStyleFactory: () -> DeniedStatusStyle {
    override fun invoke(): DeniedStatusStyle = DeniedStatusStyle()
}
