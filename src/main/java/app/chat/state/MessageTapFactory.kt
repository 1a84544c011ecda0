/*
 * Builds a ReplyActionHandler, imported as ConversationComponent, and passes the tag as its quoted
 * message id.
 */
package app.chat.state

import app.chat.state.ReplyActionHandler as ConversationComponent

object MessageTapFactory : (ConversationScreenStore, String?) -> ConversationComponent {
    override fun invoke(store: ConversationScreenStore, tag: String?) =
        ConversationComponent(tag, store)
}
