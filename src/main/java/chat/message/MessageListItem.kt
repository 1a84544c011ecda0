/*
 * Sealed set of row types for a message list: dividers with a timestamp, message containers, an
 * unread divider, a typing indicator and quick replies. A `when` over MessageListItem must cover
 * every subclass. Each row carries a string id.
 */
package chat.message

import app.message.MessageStatus
import java.util.UUID
import zendesk.conversationkit.android.model.Message
import zendesk.conversationkit.android.model.MessageAction

sealed class MessageListItem {

    /**
     * Both divider subclasses override timestamp and also pass that same value to this
     * constructor, so the two always agree.
     */
    abstract class DividerItem(open val timestamp: String) : MessageListItem() {

        /** Each divider's own id, which the conversation adapter tells dividers apart by. */
        abstract val id: String

        data class MessageTimeDivider(

            override val id: String,

            override val timestamp: String

        ) : DividerItem(timestamp = timestamp)



        data class MessageDayDivider(

            override val id: String,

            override val timestamp: String

        ) : DividerItem(timestamp = timestamp)

    }





    /**
     * label, avatarUrl and receipt may be null. The id is held apart from the wrapped message.
     */
    data class MessageContainer(

        val id: String,

        val label: String?,

        val avatarUrl: String?,

        val direction: MessageDirection,

        val position: MessageGroupPosition,

        val shape: MessageShape,

        val status: MessageStatus,

        val message: Message,

        val receipt: MessageReceipt?

    ) : MessageListItem()



    data class UnreadMessagesDivider(

        val id: String,

        val text: String

    ) : MessageListItem()



    data class TypingIndicator(

        val id: String,

        val avatarUrl: String

    ) : MessageListItem() {

        /**
         * Draws a fresh random UUID on each call, so two indicators with the same avatarUrl are
         * unequal under data-class equality.
         */
        constructor(avatarUrl: String) : this(UUID.randomUUID().toString(), avatarUrl)

    }

    data class QuickReply(
        val id: String,
        val replies: List<MessageAction.Reply>
    ) : MessageListItem()

}
