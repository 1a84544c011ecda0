/*
 * Keeps the title, description and logo from the incoming header state, but takes the toolbar and
 * status bar colors from the owner's rendering state.
 */
package app.conversation2

import app.conversation.header.ConversationHeaderState

class HeaderStateMapper(
    private val owner: ConversationComponent
) : (ConversationHeaderState) -> ConversationHeaderState {
    override fun invoke(state: ConversationHeaderState): ConversationHeaderState {

        val headerState = owner.rendering.state

        return ConversationHeaderState(
            state.title,
            state.description,
            state.logo,
            headerState.toolbarColor,
            headerState.statusBarColor,
        )
    }

}
