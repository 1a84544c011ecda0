package receipt

/**
 * Holds the [MessageReceiptState] to be rendered by a receipt view.
 */
class MessageReceiptHolder(builder: Builder) {

    /**
     * Read once at construction, so later changes to the builder's state do not reach this holder.
     */
    val state: MessageReceiptState = builder.state

    /**
     * With no builder, the holder carries a default MessageReceiptState.
     */
    constructor() : this(Builder())

    /**
     * The builder class for [MessageReceiptHolder].
     */
    class Builder {

        var state: MessageReceiptState = MessageReceiptState()
    }
}
