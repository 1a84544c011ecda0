/*
 * Two-valued enum; MessageContainer stores one of these as its direction.
 */
package chat.message

enum class MessageDirection { INBOUND, OUTBOUND }
