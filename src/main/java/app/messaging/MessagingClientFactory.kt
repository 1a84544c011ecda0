/*
 * Builds a MessagingClient from a MessagingConfig, which bundles credentials, a ConversationKit
 * for persistence, settings, a coroutine scope and a suspending onEvent callback for each
 * InboxEvent.
 */
package app.messaging

import app.chat.kit.ConversationKit
import app.dispatchers.MessagingClient
import app.events3.InboxEvent
import kotlinx.coroutines.CoroutineScope
import theme.MessagingSettings
import ym0.f_2

interface MessagingClientFactory {
    fun create(config: MessagingConfig): MessagingClient

    class MessagingConfig(
        val credentials: f_2,
        val persistence: ConversationKit,
        val settings: MessagingSettings,
        val coroutineScope: CoroutineScope,
        val onEvent: suspend (InboxEvent) -> Unit,
    )
}
