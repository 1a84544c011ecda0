// Stand-in for the Zendesk messaging SDK's conversation activity type (not served by any
// registry); the tree's copy of the SDK names it model.ActivityEvent.
package model

enum class ActivityEvent(val value: String) {
    TYPING_START("typing:start"),
    TYPING_STOP("typing:stop"),
    CONVERSATION_READ("conversation:read"),
}
