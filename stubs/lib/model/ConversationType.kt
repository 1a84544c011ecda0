// Stand-in for the Zendesk messaging SDK's conversation type (not served by any registry); the
// tree's copy of the SDK names it model.ConversationType.
package model

enum class ConversationType(val value: String) {
    PERSONAL("personal"),
}
