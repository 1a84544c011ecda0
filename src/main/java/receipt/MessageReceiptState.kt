package receipt

/**
 * A data object representing the state of a message receipt view.
 *
 * @property label the text shown by the receipt.
 * @property messageReceiptPosition the position of the message the receipt belongs to.
 * @property showIcon whether the status icon is shown.
 * @property labelColor the optional color of the label.
 * @property iconColor the optional color of the icon.
 */
data class MessageReceiptState(
    val label: String = "",
    val messageReceiptPosition: MessageReceiptPosition = MessageReceiptPosition.NONE,
    val showIcon: Boolean = true,
    val labelColor: Int? = null,
    val iconColor: Int? = null,
)  {

    /**
     * The editor class for [MessageReceiptState].
     */
    class Editor {
        /**
         * Each setter swaps in a changed copy, so a state handed out earlier never changes.
         */
        var state: MessageReceiptState = MessageReceiptState()

        fun setMessageReceiptPosition(messageReceiptPosition: MessageReceiptPosition) {
            state = state.copy(messageReceiptPosition = messageReceiptPosition)
        }

        /**
         * Sets the color of the label.
         */
        fun setLabelColor(labelColor: Int) {
            // The editor can set a color but has no way to clear it back to null.
            state = state.copy(labelColor = labelColor)
        }

        fun setIconColor(iconColor: Int) {
            state = state.copy(iconColor = iconColor)
        }
    }
}
