/*
 * Maps the conversation screen's current connection status to a new connection banner state.
 * Because it is a function type, it can be passed wherever a state-updating lambda is expected.
 */
package app.chat.state

import app.chat.kit.ConnectionState
import app.connectionbanner.ConnectionBannerState
import zendesk.messaging.android.internal.conversationscreen.ConversationScreenView

internal class ConnectionBannerStateMapper(
    private val view: ConversationScreenView
) : (ConnectionBannerState) -> ConnectionBannerState {
    override fun invoke(
        state: ConnectionBannerState
    ): ConnectionBannerState {
        // The incoming state is ignored, so the result depends only on this status. Any status
        // other than the three listed shows as connected.
        val connectionState = view.a.state.connectionStatus
        return ConnectionBannerState(
            when (connectionState) {
                ConnectionState.DISCONNECTED -> ConnectionBannerState.ConnectionState.DisconnectedState
                ConnectionState.CONNECTING_REALTIME -> ConnectionBannerState.ConnectionState.ReconnectingState
                ConnectionState.CONNECTED_REALTIME -> ConnectionBannerState.ConnectionState.ReconnectedState
                else -> ConnectionBannerState.ConnectionState.ConnectedState
            }
        )
    }
}
