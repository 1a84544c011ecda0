/*
 * Creates a new InTransitStatusStyle per call, for OrderStatusStyles to wrap in lazy.
 */
package order.status.preview

object InTransitStyleFactory: () -> InTransitStatusStyle {
    override fun invoke(): InTransitStatusStyle = InTransitStatusStyle()
}
