/*
 * Turns a conversation's listener callbacks into a Flow: each collection adds its own
 * ForwardingListener and removes it once collection ends.
 */
package app.forwarding

import app.chat.kit.ConversationKit
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

fun eventFlow(conversation: ConversationKit): Flow<Any> = callbackFlow {
    val conversationListener = ForwardingListener(this)
    conversation.addListener(conversationListener)
    awaitClose { conversation.removeListener(conversationListener) }
}
