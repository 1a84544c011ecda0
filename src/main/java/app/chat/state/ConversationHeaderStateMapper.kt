/*
 * Rebuilds the conversation header from the state reached through the view's a property and
 * ignores the incoming header state entirely. Title and description are copied across, and the
 * logo URL is parsed into a Uri.
 */
package app.chat.state

import android.net.Uri
import app.conversation.header.ConversationHeaderState
import theme.ColorTheme
import zendesk.messaging.android.internal.conversationscreen.ConversationScreenView

internal class ConversationHeaderStateMapper(
    private val view: ConversationScreenView
) : (ConversationHeaderState) -> ConversationHeaderState {
    override fun invoke(
        state: ConversationHeaderState
    ): ConversationHeaderState = view.a.state.run{
            ConversationHeaderState(
                title = title,
                description = description,
                logo = Uri.parse(logoUrl),
                backgroundColor = view.a.state.colorTheme?.let { ColorTheme.parseColorOrNull(it.primaryColor) },
                statusBarColor = view.a.state.colorTheme?.let { ColorTheme.parseColorOrNull(it.primaryColor) }
            )
        }
}
