package app.dispatchers

import app.messaging.MessageType

interface ResultListener {
    /**
     * Delivers a result string along with the message type it belongs to.
     */
    fun onResult(result: String, type: MessageType)
}
