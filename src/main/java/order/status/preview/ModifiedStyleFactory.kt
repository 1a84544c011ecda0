/*
 * Creates a new ModifiedStatusStyle per call, for OrderStatusStyles to wrap in lazy.
 */
package order.status.preview

object ModifiedStyleFactory: () -> ModifiedStatusStyle {
    override fun invoke(): ModifiedStatusStyle = ModifiedStatusStyle()
}
