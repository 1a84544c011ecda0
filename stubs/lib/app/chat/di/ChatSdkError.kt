// Stand-in for the Zendesk messaging SDK's client errors (not served by any registry); the tree's
// copy of the SDK names them app.chat.di.ChatSdkError. NotInitialized is what a call gets before
// the chat client has been set up.
package app.chat.di

sealed class ChatSdkError(message: String) : Throwable(message) {
    object NotInitialized : ChatSdkError("The chat client is not initialized")
}
