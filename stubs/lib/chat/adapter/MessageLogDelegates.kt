// Stand-ins for the Zendesk messaging UI's message log cells (not served by any registry); the
// tree's copy of the conversation adapter (app.chat.state.ConversationAdapter) names them
// chat.adapter.*Delegate. Each takes one kind of MessageListItem and shows it as a line of text.
package chat.adapter

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import chat.message.MessageListItem
import ui.adapter.TypedAdapterDelegate
import zendesk.conversationkit.android.model.MessageContent

internal abstract class TextItemDelegate<I : MessageListItem>(private val type: Class<I>) :
    TypedAdapterDelegate<I, MessageListItem, TextItemDelegate.Holder>() {

    class Holder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    abstract fun textOf(item: I): CharSequence

    override fun isForItem(item: MessageListItem, items: List<MessageListItem>) = type.isInstance(item)

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = Holder(TextView(parent.context))

    override fun bindItem(item: I, holder: Holder, payloads: List<Any>) {
        holder.textView.text = textOf(item)
    }
}

/** The divider above the first unread message. */
internal class HeaderDelegate :
    TextItemDelegate<MessageListItem.UnreadMessagesDivider>(MessageListItem.UnreadMessagesDivider::class.java) {
    override fun textOf(item: MessageListItem.UnreadMessagesDivider) = item.text
}

/** A message: its text, or its content type when it has none, then its label. */
internal class BodyDelegate :
    TextItemDelegate<MessageListItem.MessageContainer>(MessageListItem.MessageContainer::class.java) {
    override fun textOf(item: MessageListItem.MessageContainer): CharSequence {
        val text = (item.message.content as? MessageContent.Text)?.text ?: item.message.content.type.name
        return if (item.label == null) text else "$text\n${item.label}"
    }
}

/** The quick replies offered below the last message. */
internal class FooterDelegate :
    TextItemDelegate<MessageListItem.QuickReply>(MessageListItem.QuickReply::class.java) {
    override fun textOf(item: MessageListItem.QuickReply) = item.replies.joinToString(" | ") { it.text }
}

internal class TypingDelegate :
    TextItemDelegate<MessageListItem.TypingIndicator>(MessageListItem.TypingIndicator::class.java) {
    override fun textOf(item: MessageListItem.TypingIndicator) = "\u2026"
}

/** The time and day dividers between messages. */
internal class DividerDelegate :
    TextItemDelegate<MessageListItem.DividerItem>(MessageListItem.DividerItem::class.java) {
    override fun textOf(item: MessageListItem.DividerItem) = item.timestamp
}
