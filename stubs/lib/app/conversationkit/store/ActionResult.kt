// Stand-in for the Zendesk messaging SDK's store results (not served by any registry); the tree's
// copy of the SDK names them app.conversationkit.store.ActionResult. Written from the results the tree's
// processors build.
package app.conversationkit.store

import app.chat.kit.ConversationConfig
import app.chat.kit.ConversationResult
import app.message.ConversationKitConfig
import model.ActivityData
import zendesk.conversationkit.android.model.Conversation
import zendesk.conversationkit.android.model.Message
import zendesk.conversationkit.android.model.User

/**
 * Each processor answer is one of these cases: Done and Ignored carry no data, Error carries the
 * failure, and the rest carry the user, conversation, message, push token or activity that was
 * handled, most of them wrapped in a ConversationResult, with the conversation config where user
 * sign-in changes.
 */
sealed class ActionResult {
    /** Handled, with nothing for the store to change. */
    object Done : ActionResult()

    /** Not an event this processor handles. */
    object Ignored : ActionResult()

    data class Restored(val value: User) : ActionResult()

    data class Updated(val value: User) : ActionResult()

    data class Error(val cause: Throwable) : ActionResult()

    data class ConfigLoaded(val conversationConfig: ConversationConfig, val result: ConversationResult<ConversationKitConfig>) : ActionResult()

    data class CreateUser(
        val conversationConfig: ConversationConfig,
        val config: ConversationKitConfig,
        val result: ConversationResult<User>,
        val integrationId: String?,
        val pushToken: String?,
    ) : ActionResult()

    data class AlreadyLoggedIn(val result: ConversationResult<User>) : ActionResult()

    data class LoginUser(
        val conversationConfig: ConversationConfig,
        val config: ConversationKitConfig,
        val result: ConversationResult<User>,
        val integrationId: String?,
    ) : ActionResult()

    data class LogoutUser(val conversationConfig: ConversationConfig, val config: ConversationKitConfig, val result: ConversationResult<Unit>) : ActionResult()

    data class UserAccessRevoked(val conversationConfig: ConversationConfig, val config: ConversationKitConfig, val result: ConversationResult<Unit>) : ActionResult()

    data class RefreshUser(val result: ConversationResult<User>) : ActionResult()

    data class CreateConversation(val result: ConversationResult<Conversation>) : ActionResult()

    /** fromCache tells whether the conversation was held here rather than fetched. */
    data class GetConversation(val result: ConversationResult<Conversation>, val fromCache: Boolean) : ActionResult()

    data class RefreshConversation(val result: ConversationResult<Conversation>) : ActionResult()

    data class PrepareMessage(val message: Message, val conversationId: String, val conversation: Conversation?) : ActionResult()

    data class SendMessage(
        val result: ConversationResult<Message>,
        val conversationId: String,
        val message: Message?,
        val conversation: Conversation?,
    ) : ActionResult()

    data class MessageReceived(val message: Message, val conversationId: String, val conversation: Conversation?) : ActionResult()

    data class ConversationActivity(val activity: ActivityData, val conversation: Conversation?) : ActionResult()

    data class PushTokenPrepared(val token: String) : ActionResult()

    data class PushTokenUpdated(val result: ConversationResult<Unit>, val token: String) : ActionResult()
}
