// Stand-in for the Zendesk messaging SDK's typing activity (not served by any registry); the
// tree's copy of the SDK names it app.message.TypingEventType.
package app.message

enum class TypingEventType {
    TYPING_START,
    TYPING_STOP,
}
