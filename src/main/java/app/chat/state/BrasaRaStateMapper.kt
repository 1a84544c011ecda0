package app.chat.state

import app.chat.kit.ConnectionState
import app.brasara.BrasaRaState
import zendesk.messaging.android.internal.conversationscreen.ConversationScreenView

internal class BrasaRaStateMapper(
    private val view: ConversationScreenView
) : (BrasaRaState) -> BrasaRaState {
    /**
     * The incoming state is ignored, and the result depends only on the view's current status.
     */
    override fun invoke(
        state: BrasaRaState
    ): BrasaRaState {
        val connectionState = view.a.state.connectionStatus
        return BrasaRaState(
            when (connectionState) {
                // Only three statuses have their own banner state, and any other status shows as
                // connected.
                ConnectionState.DISCONNECTED -> BrasaRaState.ConnectionState.DisconnectedState
                ConnectionState.CONNECTING_REALTIME -> BrasaRaState.ConnectionState.ReconnectingState
                ConnectionState.CONNECTED_REALTIME -> BrasaRaState.ConnectionState.ReconnectedState
                else -> BrasaRaState.ConnectionState.ConnectedState
            }
        )
    }
}
