/*
 * Holds the composer's callbacks and state, copied once from a mutable Builder at construction, so
 * later Builder edits don't reach an existing config. The no-argument constructor yields no-op
 * callbacks and a default MessageComposerState.
 */
package composer

internal class ComposerConfig(
    builder: Builder
) {
    constructor() : this(
        Builder()
    )

    val onTextSubmitted: ((String) -> Unit) = builder.onTextSubmitted
    val onItemSelected: ((Int) -> Unit) = builder.onItemSelected
    val onTyping: (() -> Unit) = builder.onTyping
    val onTextChanged: ((String) -> Unit) = builder.onTextChanged
    val state: MessageComposerState = builder.state

    class Builder {
        var onTextSubmitted: ((String) -> Unit) = {}
        var onItemSelected: ((Int) -> Unit) = {}
        var onTyping: (() -> Unit) = {}
        var onTextChanged: ((String) -> Unit) = {}
        var state: MessageComposerState =
            MessageComposerState()
    }
}
