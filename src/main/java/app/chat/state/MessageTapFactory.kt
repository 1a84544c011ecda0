package app.chat.state

/**
 * Takes the store first but passes the tag first to ConversationComponent.
 */
object MessageTapFactory : (ConversationScreenStore, String?) -> ConversationComponent {
    override fun invoke(store: ConversationScreenStore, tag: String?) =
        ConversationComponent(tag, store)
}
