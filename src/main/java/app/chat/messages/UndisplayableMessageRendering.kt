/*
 * Ignores the incoming cell state and returns a fixed text cell with the cannot-be-displayed
 * label. Only the message's shape and direction are used, and only to pick the bubble drawable.
 */
package app.chat.messages

import androidx.core.content.ContextCompat
import builtins.fallback.MessageStyles
import chat.message.MessageListItem
import com.priratra.beesforce.R
import textcell.TextCellState
import zendesk.ui.android.conversation.textcell.TextCellView

class UndisplayableMessageRendering(
    private val view: TextCellView,
    private val state: MessageListItem.MessageContainer
) : (TextCellState) -> TextCellState {

    override fun invoke(cellState: TextCellState): TextCellState {
        val text = view.context.getString(R.string.zma_conversation_message_label_cant_be_displayed)
        val textColor =
            ContextCompat.getColor(
                view.context,
                R.color.zma_color_message_outbound_text
            )
        // The tint is the dimmed alert colour used for failed outbound cells. It applies here
        // regardless of this message's status or direction.
        val tintColor = MessageStyles.dimmedColor(
            ContextCompat.getColor(view.context, R.color.zma_color_alert)
        )
        val drawable = MessageStyles.bubbleDrawable(state.shape, state.direction)
        return TextCellState(text, textColor, tintColor, drawable)
    }
}
