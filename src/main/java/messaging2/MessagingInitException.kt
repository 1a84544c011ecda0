/*
 * Gives messaging start-up a failure type with a fixed message and an optional underlying cause.
 */
package messaging2

sealed class MessagingInitException : Throwable("Messaging failed to initialize.") {
    final override val message: String = "Messaging failed to initialize."

    data class FailedToInitialize(override val cause: Throwable? = null) :
        MessagingInitException()
}
