/*
 * Lists the receipt positions; NONE is MessageReceiptState's default position.
 */
package receipt

enum class MessageReceiptPosition {
    INBOUND, INBOUND_FAILED, OUTBOUND_SENDING, OUTBOUND_SENT, OUTBOUND_FAILED, NONE;
}
