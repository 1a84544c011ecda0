/*
 * Holds shared do-nothing callbacks that MessageLogConfig.Builder uses as its defaults. With these
 * defaults, a config that sets nothing reacts to no reply, message, field, boolean or state event.
 * Each typed val points at a nested object whose invoke ignores its arguments. Because they are
 * objects, each listener is a single shared instance.
 */
package app.chat.messages

import app.forms2.DisplayedField
import chat.message.MessageListItem.MessageContainer
import zendesk.conversationkit.android.model.Field
import zendesk.conversationkit.android.model.MessageAction

/**
 * Object that reflects no interaction with the MessageLog
 */
object ComposerDefaults {
    /**
     * Zero-argument lambda that returns Unit and does nothing.
     */
    val noOpAction = {}

    val noOpReplyListener: (MessageAction.Reply) -> Unit = NoOpReplyListener
    val noOpMessageListener: (MessageContainer) -> Unit =
        NoOpMessageListener
    val noOpFieldsListener: (List<Field>, MessageContainer) -> Unit =
        NoOpFieldsListener
    val noOpBooleanListener: (Boolean) -> Unit =
        NoOpBooleanListener
    val noOpStateListener: (DisplayedField) -> Unit =
        NoOpStateListener

    /**
     * Ignores the reply; the val above exposes this object as a plain function type.
     */
    object NoOpReplyListener : (MessageAction.Reply) -> Unit {
        override fun invoke(p1: MessageAction.Reply) {
            // Not implemented
        }
    }

    object NoOpMessageListener : (MessageContainer) -> Unit {
        override fun invoke(p1: MessageContainer) {
            // Not implemented
        }
    }

    object NoOpFieldsListener :
        (List<Field>, MessageContainer) -> Unit {
        override fun invoke(p1: List<Field>, p2: MessageContainer) {
            // Not implemented
        }
    }

    object NoOpBooleanListener : (Boolean) -> Unit {
        override fun invoke(p1: Boolean) {
            //Not implemented
        }
    }

    object NoOpStateListener : (DisplayedField) -> Unit {
        override fun invoke(p1: DisplayedField) {
            //Not implemented
        }
    }
}
