/*
 * Produces a typing-indicator view state tinted with the inbound bubble background, so the
 * indicator matches inbound messages.
 */
package app.chat.messages

import androidx.core.content.ContextCompat
import com.priratra.beesforce.R
import ui.typingindicator.TypingIndicatorCellState
import ui.typingindicator.TypingIndicatorCellView
import ui.typingindicator.TypingIndicatorViewState

class TypingIndicatorRendering(
    private val view: TypingIndicatorCellView
) : (TypingIndicatorViewState) -> TypingIndicatorViewState {

    override fun invoke(indicator: TypingIndicatorViewState): TypingIndicatorViewState {
        return TypingIndicatorViewState.Builder().apply {
            // The copied state is replaced just below by one built from the tint alone.
            state = indicator.state
        }.let {
            val tint = ContextCompat.getColor(view.context, R.color.zma_color_message_inbound_background)
            it.state = TypingIndicatorCellState(tint)
            TypingIndicatorViewState(it)
        }
    }
}
