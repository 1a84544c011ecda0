/*
 * Rebuilds a header config so that its colors come from the owner's rendering state and its back
 * click is routed to the owner's rendering handler.
 */
package app.conversation2

import app.conversation.header.ConversationHeaderConfig

class HeaderRenderingMapper(
    private val owner: ConversationComponent
) : (ConversationHeaderConfig) -> ConversationHeaderConfig {
    override fun invoke(
        conversationHeaderRendering: ConversationHeaderConfig
    ): ConversationHeaderConfig {
        val builder = ConversationHeaderConfig.Builder().apply {
            onBackClick = conversationHeaderRendering.onBackClick
            headerState = conversationHeaderRendering.headerState
            headerState = HeaderStateMapper(owner).invoke(headerState)
            // This replaces the copied back handler, so the incoming config's onBackClick is never
            // used.
            onBackClick = HeaderClickDispatcher(owner)
        }
        return ConversationHeaderConfig(builder)
    }
}
