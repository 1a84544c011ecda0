/*
 * Copies the link listener, link override and cell state from a mutable Builder into read-only
 * properties. The builder's update replaces its state with whatever the given block returns when
 * run on the current state.
 */
package textcell

import logging2.ChatLogger

class TextCellConfig(builder: Builder = Builder()) {
    val linkClickListener = builder.linkClickListener
    val linkClickOverride = builder.linkClickOverride
    val state = builder.state

    class Builder {
        // Default listener only touches the logger's verbose level.
        var linkClickListener: (String) -> Unit = {
            ChatLogger.defaultLevel
            ChatLogger.LogLevel.VERBOSE
        }
        var linkClickOverride: ((String) -> Unit)? = null
        var state: TextCellState = TextCellState()

        fun update(block: TextCellState.() -> TextCellState) = apply {
            state = state.run(block)
        }
    }
}
