/*
 * Forwards a submitted form's fields and its message container to the store as a FormSubmit action
 * carrying tag.
 */
package app.chat.state

import chat.message.MessageListItem

class FormSubmittedHandler(
    private val tag: String?,
    private val store: ConversationScreenStore
) : (List<*>, MessageListItem.MessageContainer) -> Unit {
    override fun invoke(
        fields: List<*>,
        formMessageContainer: MessageListItem.MessageContainer
    ) {
        // A null tag skips the dispatch; fields pass through untyped as List<*> without being
        // checked here.
        tag?.let {
            store.dispatch(
                ConversationScreenAction.FormSubmit(
                    fields,
                    formMessageContainer,
                    it
                )
            )
        }
    }
}
