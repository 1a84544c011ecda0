/*
 * Maps a QuickReplyConfig to a new one built from a fresh builder. The option state is passed
 * through a QuickReplyStateUpdater for this option. The selection callback is replaced with one
 * that wraps the picked id and label in a QuickReplyOption and forwards it through the view.
 */
package app.quickreply

import zendesk.ui.android.conversation.quickreply.QuickReplyView

class QuickReplyOptionMapper(val optionId: String, val optionText: String, val quickReplyView: QuickReplyView) : Function1<QuickReplyConfig, QuickReplyConfig> {
    override fun invoke(config: QuickReplyConfig) = QuickReplyConfig(QuickReplyConfig.Builder().apply {
        onOptionSelected = config.onOptionSelected
        state = config.optionState
        // The copied state is rewritten by an updater built from this mapper's option id, text and
        // view.
        state = QuickReplyStateUpdater(optionId, optionText, quickReplyView).invoke(state)

        onOptionSelected = { id, label ->
            val selectedOption = QuickReplyOption(id, label)
            quickReplyView.b.a?.invoke(selectedOption)

            // Disable every option that was not picked
            val view = quickReplyView.a
            for (i in 0 until view.childCount) {
                val child = view.getChildAt(i)
                if (child is QuickReplyOptionView) {
                    // Only unselected options lose input, so the picked one stays enabled, and
                    // option views without children are skipped.
                    if(!child.isSelected) {
                        if (child.childCount > 0) {
                            child.getChildAt(0).isEnabled = false
                        }
                    }
                }
            }
        }

    })
}
