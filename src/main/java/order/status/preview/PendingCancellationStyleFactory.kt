/*
 * Creates a new PendingCancellationStatusStyle per call, for OrderStatusStyles to wrap in lazy.
 */
package order.status.preview

object PendingCancellationStyleFactory: () -> PendingCancellationStatusStyle  {
    override fun invoke(): PendingCancellationStatusStyle = PendingCancellationStatusStyle()
}
