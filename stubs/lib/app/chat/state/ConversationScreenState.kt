// Stand-in for the Zendesk messaging SDK's conversation screen state (not served by any registry);
// the tree's copy of the screen names it app.chat.state.ConversationScreenState. Written from the
// fields the tree's mappers read and copy.
package app.chat.state

import app.chat.kit.ConnectionState
import app.forms2.DisplayedField
import theme.ColorTheme
import zendesk.conversationkit.android.model.Conversation

data class ConversationScreenState(
    val title: String = "",
    val description: String? = null,
    val logoUrl: String? = null,
    val colorTheme: ColorTheme? = null,
    val conversation: Conversation? = null,
    val connectionStatus: ConnectionState? = null,
    val canSendMessages: Boolean = false,
    val canSendMedia: Boolean = false,
    val displayedFields: Map<Int, DisplayedField> = emptyMap(),
)
