/*
 * Holds an option-selection callback and an option state, read from a Builder at construction, so
 * later Builder changes never reach it.
 */
package app.quickreply

class QuickReplyConfig(
    builder: Builder
) {

    constructor() : this(Builder())

    val onOptionSelected: ((String, String) -> Unit)? = builder.onOptionSelected
    val optionState: QuickReplyOptionState = builder.state

    class Builder {
        var onOptionSelected: ((String, String) -> Unit)? = null
        var state: QuickReplyOptionState = QuickReplyOptionState()
    }
}
