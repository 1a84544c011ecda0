/*
 * Renders the conversation's MessageListItem list through a delegate-based list adapter, with a
 * diff callback deciding how each update maps onto existing rows. Header, body and footer
 * delegates are constructor parameters exposed as properties, so callers can supply or reach them,
 * while the typing and divider delegates are created inline. All five go into one
 * AdapterDelegatesManager alongside the shared diff callback.
 */
package app.chat.state

import chat.adapter.BodyDelegate
import chat.adapter.DividerDelegate
import chat.adapter.FooterDelegate
import chat.adapter.HeaderDelegate
import chat.adapter.TypingDelegate
import chat.message.MessageListItem
import ui.adapter.AdapterDelegatesManager
import ui.adapter.DelegationListAdapter

internal class ConversationAdapter(
    val headerDelegate: HeaderDelegate = HeaderDelegate(),
    val bodyDelegate: BodyDelegate = BodyDelegate(),
    val footerDelegate: FooterDelegate = FooterDelegate(),
) : DelegationListAdapter<MessageListItem>(
    DIFF_CALLBACK,
    AdapterDelegatesManager(
            headerDelegate,
            bodyDelegate,
            TypingDelegate(),
            DividerDelegate(),
            footerDelegate
        )) {

    private class DiffCallback : androidx.recyclerview.widget.DiffUtil.ItemCallback<MessageListItem>() {

        /**
         * Consulted only for pairs already matched by areItemsTheSame; it relies on
         * MessageListItem equality, so any field difference causes the row to be rebound.
         */
        override fun areContentsTheSame(
            oldItem: MessageListItem,
            newItem: MessageListItem
        ) = oldItem == newItem

        /**
         * Identity is decided per subtype: unread dividers by text, divider items by id, message
         * containers by message id, quick replies by their replies, and typing indicators by
         * avatarUrl. A pair of differing subtypes is never the same item. For example, two
         * MessageContainers whose message id is m1 but whose contents differ match here, so the
         * row is rebound in place rather than removed and reinserted.
         */
        override fun areItemsTheSame(
            oldItem: MessageListItem,
            newItem: MessageListItem
        ) = when {
            oldItem is MessageListItem.UnreadMessagesDivider && newItem is MessageListItem.UnreadMessagesDivider -> {
                oldItem.text == newItem.text
            }
            oldItem is MessageListItem.DividerItem && newItem is MessageListItem.DividerItem -> {
                oldItem.id == newItem.id
            }
            oldItem is MessageListItem.MessageContainer && newItem is MessageListItem.MessageContainer -> {
                oldItem.message.id == newItem.message.id
            }
            oldItem is MessageListItem.QuickReply && newItem is MessageListItem.QuickReply -> {
                oldItem.replies == newItem.replies
            }
            oldItem is MessageListItem.TypingIndicator && newItem is MessageListItem.TypingIndicator -> {
                oldItem.avatarUrl == newItem.avatarUrl
            }
            else -> false
        }
    }

    companion object {
        /**
         * One instance holding no state is shared by every ConversationAdapter.
         */
        private val DIFF_CALLBACK = DiffCallback()
    }
}
