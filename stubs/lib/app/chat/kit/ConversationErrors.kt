// Stand-in for the Zendesk messaging SDK's client errors (not served by any registry); the tree's
// copy of the SDK (app.chat.kit.ConversationKitFactory) fails a start with ConversationErrors.Unknown.
package app.chat.kit

enum class ConversationErrors(val error: Throwable) {
    Unknown(IllegalStateException("The conversation could not be started"))
}
