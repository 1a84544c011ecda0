/*
 * Returns the current wall-clock time in epoch milliseconds on each call.
 */
package app.chat.state

object CurrentTimeSupplier: () -> Long {
    override fun invoke() = System.currentTimeMillis()
}
