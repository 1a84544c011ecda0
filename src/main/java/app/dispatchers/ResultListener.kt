package app.dispatchers

import app.messaging.MessageType

interface ResultListener {
    /**
     * Delivers a result string along with the message type it belongs to.
     */
    fun onResult(result: String, type: MessageType)

    /** onResult under the call form its listeners use. */
    operator fun invoke(result: String, type: MessageType) = onResult(result, type)
}
