/*
 * Immutable header settings, copied from a mutable Builder at construction. The no-argument form
 * has no back callback and a default state.
 */
package app.conversation.header

class ConversationHeaderConfig(builder: Builder) {
    val onBackClick: (() -> Unit)? = builder.onBackClick
    val headerState: ConversationHeaderState = builder.headerState

    constructor() : this(Builder())

    class Builder {
        var onBackClick: (() -> Unit)? = null
        var headerState: ConversationHeaderState = ConversationHeaderState()
    }
}
