/*
 * Adapts a text handler to ChainedException input, passing it the cause's toString text.
 */
package app.zendesk2

import app.error.ChainedException

internal class FailureMessageCallback(
    private val onMessage: (String) -> Unit,
) : (ChainedException) -> Unit {
    override fun invoke(error: ChainedException) {
        onMessage(error.cause.toString())
    }
}
