/*
 * States a message can be in; toMessage always assigns SENT.
 */
package app.message

enum class MessageStatus {
    PENDING,
    SENT,
    FAILED,
}
