package app.chat.kit

/**
 * Failure is typed as Nothing, so it fits a ConversationResult of any T.
 */
sealed class ConversationResult<out T> {
    /** A result with success */
    data class Success<out T>(val value: T) : ConversationResult<T>()

    /** A result with failure */
    data class Failure(val cause: Throwable) : ConversationResult<Nothing>() {
        init {
            // The message is read but not used.
            cause.message
        }
    }
}
