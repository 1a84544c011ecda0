/*
 * Message source kinds, each paired with its lowercase string value.
 */
package messaging

enum class MessageSourceType(val value: String) {
    MESSAGE("message"),
    ACTIVITY("activity");

    companion object
}
