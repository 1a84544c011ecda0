/*
 * Immutable log state whose defaults describe an empty log: no entries, no scroll request, no
 * displayed fields and null colors.
 */
package app.chat.messages

import app.forms2.DisplayedField
import chat.message.MessageListItem

data class MessageLogState(
    val messageLogEntryList: List<MessageListItem> = emptyList(),
    val shouldScrollToBottom: Boolean = false,
    val mapOfDisplayedFields: Map<Int, DisplayedField> = HashMap(),
    val outboundMessageColor: Int? = null,
    val actionColor: Int? = null,
    val notifyColor: Int? = null
)
