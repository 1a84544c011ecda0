/*
 * Callback interface through which connection state change events are delivered.
 */
package app.chat.kit

interface ConversationListener {
    fun onConnectionStateChanged(event: ConversationEvent)
}
