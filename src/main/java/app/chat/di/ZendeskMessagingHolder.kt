/*
 * Pairs a ConversationKit instance with a messaging ContextListener for use within this module.
 */
package app.chat.di

import app.chat.kit.ConversationKit
import app.messaging.ContextListener

internal class ZendeskMessagingHolder(
    val chatSdk: ConversationKit,
    val messaging: ContextListener
)
