package app.quickreply

/**
 * Builder has an internal constructor, so code outside this module can only use the no-arg
 * constructor. The values are read from the builder once, at construction.
 */
class QuickReplyStateConfig(
    builder: Builder
) {

    constructor() : this(Builder())

    /**
     * A callback that makes available a [QuickReplyOption]
     */
    val onOptionClick: ((QuickReplyOption) -> Unit)? = builder.onOptionClick

    /**
     * The state that will rendered by this view.
     */
    val state: QuickReplyState = builder.state

    /**
     * Builder for a QuickReply View configuration.
     */
    class Builder internal constructor() {

        var onOptionClick: ((QuickReplyOption) -> Unit)? = null

        var state: QuickReplyState = QuickReplyState()
    }
}
