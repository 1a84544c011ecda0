/*
 * Builds a new connection banner config from the conversation screen view; the input's retry
 * action and state are copied in, then both are overwritten.
 */
package app.chat.state

import app.connectionbanner.ConnectionBannerConfig
import zendesk.messaging.android.internal.conversationscreen.ConversationScreenView

/**
 * As a function type, it can be passed wherever a config transform is expected.
 */
internal class ConnectionBannerRenderer(
    private val view: ConversationScreenView
) : (ConnectionBannerConfig) -> ConnectionBannerConfig {
    override fun invoke(
        connectionBannerRendering: ConnectionBannerConfig
    ) = ConnectionBannerConfig(ConnectionBannerConfig.ConnectionBannerConfigBuilder().apply {
        onRetry = connectionBannerRendering.onRetry
        state = connectionBannerRendering.state
        // Later assignments win: onRetry becomes onDismiss, and state is recomputed from the view.
        onRetry = view.a.onDismiss
        state = ConnectionBannerStateMapper(view)(state)
    })

}
