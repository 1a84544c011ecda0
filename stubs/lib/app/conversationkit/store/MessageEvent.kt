// Stand-in for the Zendesk messaging SDK's store events (not served by any registry); the tree's
// copy of the SDK names them app.conversationkit.store.MessageEvent. Written from the events the tree's
// processors handle and send.
package app.conversationkit.store

import app.chat.kit.ConversationConfig
import app.message.ConversationKitConfig
import model.ActivityData
import zendesk.conversationkit.android.model.Message
import zendesk.conversationkit.android.model.User

sealed class MessageEvent {
    data class Start(val conversationConfig: ConversationConfig) : MessageEvent()

    data class StartWith(val conversationConfig: ConversationConfig, val config: ConversationKitConfig) : MessageEvent()

    object FetchConfig : MessageEvent()

    data class ConfigFetched(val config: ConversationKitConfig) : MessageEvent()

    /** The user restored from storage when the store starts. */
    data class Init(val value: User) : MessageEvent()

    data class Update(val value: User) : MessageEvent()

    data class Error(val cause: Throwable) : MessageEvent()

    object Connect : MessageEvent()

    object Disconnect : MessageEvent()

    object CreateUser : MessageEvent()

    object RefreshUser : MessageEvent()

    data class LoginUser(val token: String) : MessageEvent()

    object LogoutUser : MessageEvent()

    data class UpdateAppUserLocale(val locale: String) : MessageEvent()

    object CreateConversation : MessageEvent()

    data class GetConversation(val conversationId: String) : MessageEvent()

    data class RefreshConversation(val conversationId: String) : MessageEvent()

    data class MessageReceived(val conversationId: String, val message: Message) : MessageEvent()

    data class PrepareMessage(val conversationId: String, val message: Message) : MessageEvent()

    data class SendMessage(val conversationId: String, val message: Message) : MessageEvent()

    data class PreparePushToken(val token: String) : MessageEvent()

    data class UpdatePushToken(val token: String) : MessageEvent()

    data class SendActivityData(val conversationId: String, val activity: ActivityData) : MessageEvent()

    data class ConversationReadActivity(val activity: ActivityData) : MessageEvent()
}
