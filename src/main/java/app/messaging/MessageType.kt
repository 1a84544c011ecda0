/*
 * Lists the four kinds of message: text, carousel, file and image.
 */
package app.messaging

enum class MessageType {
    TEXT,
    CAROUSEL,
    FILE,
    IMAGE,
}
