/*
 * Builds a fresh option state from the fixed id and text plus the color read through the view at
 * each call, ignoring the incoming state entirely.
 */
package app.quickreply

import zendesk.ui.android.conversation.quickreply.QuickReplyView

internal class QuickReplyStateUpdater(
    val id: String,
    val text: String,
    val view: QuickReplyView
) : (QuickReplyOptionState) -> QuickReplyOptionState {
    override fun invoke(state: QuickReplyOptionState): QuickReplyOptionState =
        QuickReplyOptionState(
            id = id,
            text = text,
            color = view.b.state.color
        )
}
