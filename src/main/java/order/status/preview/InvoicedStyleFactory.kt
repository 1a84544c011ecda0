/*
 * Creates a new InvoicedStatusStyle per call, for OrderStatusStyles to wrap in lazy.
 */
package order.status.preview

object InvoicedStyleFactory: () -> InvoicedStatusStyle {
    override fun invoke(): InvoicedStatusStyle = InvoicedStatusStyle()
}
