package app.chat.messages

import chat.message.MessageListItem
import textcell.TextCellConfig
import zendesk.ui.android.conversation.textcell.TextCellView

/**
 * Rebuilds a text cell config from the incoming one, keeping its link listener and state and
 * applying the undisplayable-message state for this view and message.
 */
class TextCellRenderer(
    private val textCellView: TextCellView,
    private val message: MessageListItem.MessageContainer
) : Function1<TextCellConfig, TextCellConfig> {
    override fun invoke(textCellRendering: TextCellConfig): TextCellConfig {
        // A fresh builder is filled from the incoming config, so the returned config is a new
        // object.
        val builder = TextCellConfig.Builder()
        builder.linkClickListener = textCellRendering.linkClickListener
        builder.state = textCellRendering.state;
        builder.update(UndisplayableMessageRendering(textCellView, message))
        return TextCellConfig(builder)
    }
}
