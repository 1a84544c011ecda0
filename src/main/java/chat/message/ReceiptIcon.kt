/*
 * Four icon states that a MessageReceipt carries next to its label.
 */
package chat.message

enum class ReceiptIcon { NO_ICON, TAIL_SENDING, TAIL_SENT, FAILED }
