// Stand-in for the Zendesk messaging SDK's conversation screen store (not served by any
// registry); the tree's copy of the screen names it app.chat.state.ConversationScreenStore. The
// screen's handlers dispatch actions to it and read its state.
package app.chat.state

import chat.message.UploadFile
import kotlinx.coroutines.flow.StateFlow

interface ConversationScreenStore {
    val state: StateFlow<ConversationScreenState>

    /** The files the user picked for upload. */
    val uploadState: StateFlow<List<UploadFile>>

    fun dispatch(action: ConversationScreenAction)

    /** Reads the conversation again, as after the connection came back. */
    suspend fun refreshState()
}
