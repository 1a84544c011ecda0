// Stand-in for the Zendesk messaging SDK's client actions (not served by any registry); the tree's
// copy of the SDK (app.chat.kit.DefaultConversationKit) turns each client call into one of these and
// dispatches it through ConversationService.
package app.conversationkit.store

import app.conversation.Upload
import zendesk.conversationkit.android.model.Message

sealed class ConversationAction {
    data class Login(val accessToken: String) : ConversationAction()

    object Logout : ConversationAction()

    data class LoginUser(val jwt: String) : ConversationAction()

    object CreateUser : ConversationAction()

    object FetchUser : ConversationAction()

    object UpdateUser : ConversationAction()

    object ResetConversation : ConversationAction()

    data class SendMessage(val conversationId: String, val message: Message) : ConversationAction()

    data class UploadFile(val file: Upload, val conversationId: String) : ConversationAction()

    data class RegisterPushToken(val pushToken: String) : ConversationAction()
}
