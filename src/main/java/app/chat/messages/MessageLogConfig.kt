/*
 * Holds the message log's callbacks and state as an immutable snapshot read from a Builder at
 * construction. Later changes to that Builder do not reach an existing config.
 */
package app.chat.messages

import app.dispatchers.ResultListener
import app.forms2.DisplayedField
import app.support2.SupportHelper
import chat.message.MessageListItem.MessageContainer
import zendesk.conversationkit.android.model.Field
import zendesk.conversationkit.android.model.MessageAction

class MessageLogConfig(builder: Builder) {
    val onReply = builder.onReply
    val onMessageAction = builder.onMessageAction
    val attachmentListener = builder.attachmentListener
    val onFieldsChanged = builder.onFieldsChanged
    val onBooleanChanged = builder.onBooleanChanged
    val onStateChanged = builder.onStateChanged
    val state = builder.state

    /**
     * Builds a config from a fresh Builder: no-op listeners from ComposerDefaults, SupportHelper
     * for attachments, and an empty MessageLogState.
     */
    constructor() : this(Builder())

    class Builder {
        var onReply: (MessageAction.Reply) -> Unit = ComposerDefaults.noOpReplyListener
        var onMessageAction: (MessageContainer) -> Unit =
            ComposerDefaults.noOpMessageListener
        // Unlike the other defaults, attachments go to SupportHelper instead of a no-op.
        var attachmentListener: ResultListener = SupportHelper
        var onFieldsChanged: (List<Field>, MessageContainer) -> Unit =
            ComposerDefaults.noOpFieldsListener
        var onBooleanChanged: (Boolean) -> Unit = ComposerDefaults.noOpBooleanListener
        var onStateChanged: (DisplayedField) -> Unit = ComposerDefaults.noOpStateListener
        var state: MessageLogState = MessageLogState()
    }
}
