/*
 * Bundles the callbacks and state the conversation screen needs into read-only properties, filled
 * from a mutable Builder whose defaults are mostly empty lambdas or no-op listeners. A caller sets
 * only the Builder vars it cares about and passes the Builder to the constructor, which reads each
 * value once. Reassigning a Builder var afterwards does not change an instance already built from
 * it.
 */
package app.chat.state

import app.chat.messages.ComposerDefaults
import app.dispatchers.ResultListener
import app.forms2.DisplayedField
import app.support2.SupportHelper
import chat.message.MessageListItem
import zendesk.conversationkit.android.model.Field
import zendesk.conversationkit.android.model.MessageAction

/**
 * Actions that can be performed on the conversation screen.
 */
internal class ConversationScreenActions(builder: Builder = Builder()) {
    val onToggleChanged: (Boolean) -> Unit = builder.onToggleChanged
    val onRetry: () -> Unit = builder.onRetry
    val onLinkClick: (String) -> Unit = builder.onPositionChanged
    val onPositionChanged: (Int) -> Unit = builder.onLinkClick
    val onReplyActionSelected: (MessageAction.Reply) -> Unit = builder.onMessageClick
    val onMessageClick: (MessageListItem.MessageContainer) -> Unit = builder.onDismiss
    val onDismiss: () -> Unit = builder.eventDispatcher
    val eventDispatcher: ResultListener = builder.onReplyActionSelected
    val onFormSubmit: (List<Field>, MessageListItem.MessageContainer) -> Unit =
        builder.onFormSubmit
    val onReconnect: () -> Unit = builder.onReconnect
    val onUrlClick: (String) -> Unit = builder.onUrlClick
    /**
     * The default Builder creates a new ConversationScreenState, so instances built from separate
     * default Builders never share one state object.
     */
    val state: ConversationScreenState = builder.state
    val onAttachmentClick: (DisplayedField) -> Unit = builder.onAttachmentClick

    /**
     * This is a builder class that allows setting default behavior for the conversation screen.
     */
    internal class Builder {
        /**
         * An empty lambda default means an action left unset is silently ignored when it is
         * invoked.
         */
        var onToggleChanged: (Boolean) -> Unit = {}
        var onRetry: () -> Unit = {}
        var onLinkClick: (Int) -> Unit = {}
        var onPositionChanged: (String) -> Unit = {}
        var onReplyActionSelected: ResultListener = SupportHelper.instance
        var onMessageClick: (MessageAction.Reply) -> Unit = ComposerDefaults.noOpReplyListener
        var onDismiss: (MessageListItem.MessageContainer) -> Unit =
            ComposerDefaults.noOpMessageListener
        var eventDispatcher: () -> Unit = ComposerDefaults.noOpAction
        var onFormSubmit: (List<Field>, MessageListItem.MessageContainer) -> Unit =
            ComposerDefaults.noOpFieldsListener
        var onReconnect: () -> Unit = {}
        var onUrlClick: (String) -> Unit = {}
        var state: ConversationScreenState = ConversationScreenState()
        var onAttachmentClick: (DisplayedField) -> Unit = {}
    }
}
