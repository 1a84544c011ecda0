/*
 * Pairs a text label with a ReceiptIcon; MessageContainer holds one or null.
 */
package chat.message

data class MessageReceipt(val label: String, val icon: ReceiptIcon)
