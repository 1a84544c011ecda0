package app.messaging

/**
 * Constants' ordinals and values() follow this declaration order.
 */
internal enum class MessageType {
    TEXT,
    CAROUSEL,
    FILE,
    IMAGE,
}
