/*
 * Rebuilds a text cell config for a chat message. It fills the state with the message text, a text
 * colour chosen by direction alone, a tint chosen by status and a bubble drawable. Unlike the
 * image cells, outbound text is never dimmed here; only the tint reflects PENDING or FAILED. The
 * final apply installs the click handlers after update, so the listener copied from the incoming
 * config never reaches the result.
 */
package app.chat.messages

import androidx.core.content.ContextCompat
import builtins.fallback.MessageStyles
import chat.message.MessageDirection
import chat.message.MessageListItem
import app.message.MessageStatus
import com.priratra.beesforce.R
import textcell.TextCellConfig
import textcell.TextCellState
import zendesk.conversationkit.android.model.MessageContent
import zendesk.ui.android.conversation.textcell.TextCellView

class TextCellRendering(
    private val state: MessageListItem.MessageContainer,
    private val renderer: TextCellView,
    private val defaultTint: Int,
    private val onRetry: (MessageListItem.MessageContainer) -> Unit,
    private val onTextClick: (String) -> Unit,
) : (TextCellConfig) -> TextCellConfig {

    override fun invoke(config: TextCellConfig): TextCellConfig =
        TextCellConfig.Builder()
            .apply {
                // Overwritten by the retry listener in the final apply.
                linkClickListener = config.linkClickListener
                state = config.state
            }
            .update {
                // Content that is not MessageContent.Text yields null here and renders as an empty
                // string instead of throwing.
                val input = state.message.content as? MessageContent.Text
                val text = input?.b ?: ""
                val direction = state.direction
                val textColor =
                    ContextCompat.getColor(
                        renderer.context,
                        if (direction == MessageDirection.INBOUND)
                            R.color.zma_color_message_inbound_text
                        else R.color.zma_color_message_outbound_text
                    )
                // Example: an outbound PENDING message gets dimmedColor(defaultTint), and an
                // outbound SENT message gets defaultTint unchanged. An outbound FAILED message
                // ignores defaultTint in favour of the dimmed alert colour.
                val tint = when {
                    // For inbound messages, use the inbound background tint
                    direction == MessageDirection.INBOUND ->
                        ContextCompat.getColor(
                            renderer.context,
                            R.color.zma_color_message_inbound_background
                        )
                    else ->
                        // Otherwise, fall through to using tint directly, or an appropriately dimmed
                        // tint for outbound messages in alternate states
                        when (state.status) {
                            MessageStatus.PENDING -> MessageStyles.dimmedColor(defaultTint)
                            MessageStatus.SENT -> {
                                // NOOP
                                defaultTint
                            }
                            MessageStatus.FAILED -> {
                                MessageStyles.dimmedColor(
                                    ContextCompat.getColor(
                                        renderer.context,
                                        R.color.zma_color_alert
                                    )
                                )
                            }
                        }
                }
                // Every message produces a state, even when its text is empty.
                TextCellState(text, textColor, tint, MessageStyles.bubbleDrawable(state.shape, direction))
            }
            .apply {
                // A link click retries this message only when it failed. The qualified this
                // selects the message container, not the builder's state.
                linkClickListener = {
                    if (this@TextCellRendering.state.status == MessageStatus.FAILED) {
                        onRetry(this@TextCellRendering.state)
                    }
                }
                // Forwards the string given to the override straight to onTextClick, whatever the
                // message status.
                linkClickOverride = {
                    onTextClick(it)
                }
            }
            .let(::TextCellConfig)
}
