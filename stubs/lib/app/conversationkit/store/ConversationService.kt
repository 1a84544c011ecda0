// Stand-in for the Zendesk messaging SDK's conversation service (not served by any registry; its
// messaging server can't be had). The tree's copy of the SDK (app.chat.kit.DefaultConversationKit,
// ConversationKitFactory) dispatches every client call through it. It keeps the session in this process:
// a start needs a channel's integration id, a JWT sign-in takes the user from the token's claims,
// sent messages stay in the user's conversation, and file uploads fail, as they need the server.
package app.conversationkit.store

import app.chat.di.ChatSdkError
import app.chat.kit.ConnectionState
import app.chat.kit.ConversationConfig
import app.chat.kit.ConversationEvent
import app.chat.kit.ConversationListener
import app.chat.kit.ConversationResult
import java.util.UUID
import java.util.concurrent.CopyOnWriteArraySet
import kit.ClientError
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import model.UserState
import zendesk.conversationkit.android.internal.user.Jwt
import zendesk.conversationkit.android.model.Conversation
import zendesk.conversationkit.android.model.User

class ConversationService {
    private val listeners = CopyOnWriteArraySet<ConversationListener>()
    private val mutableState = MutableStateFlow<ConversationState>(ConversationState.Idle)

    val state: StateFlow<ConversationState> = mutableState

    val currentState: ConversationState get() = mutableState.value

    var connectionState: ConnectionState = ConnectionState.DISCONNECTED
        private set

    var pushToken: String? = null
        private set

    fun addListener(listener: ConversationListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: ConversationListener) {
        listeners.remove(listener)
    }

    fun networkChanged(available: Boolean) {
        connectionState = if (available && currentState != ConversationState.Idle) ConnectionState.CONNECTED else ConnectionState.DISCONNECTED
    }

    suspend fun dispatch(action: Any): ConversationResult<Any?> {
        val state = currentState
        return when (action) {
            is MessageEvent.Start -> start(action.conversationConfig)
            is MessageEvent.StartWith -> start(action.conversationConfig)
            is ConversationAction.RegisterPushToken -> {
                pushToken = action.pushToken
                ConversationResult.Success(Unit)
            }
            else -> when (state) {
                ConversationState.Idle -> ConversationResult.Failure(ChatSdkError.NotInitialized)
                is ConversationState.Started -> withoutUser(state.config, action)
                is LoggedInState -> withUser(state.data, action)
            }
        }
    }

    private fun start(config: ConversationConfig): ConversationResult<Any?> {
        if (config.integrationId.isBlank()) return ConversationResult.Failure(ClientError("No integration id"))
        mutableState.value = ConversationState.Started(config)
        connectionState = ConnectionState.CONNECTED
        return ConversationResult.Success(Unit)
    }

    private fun withoutUser(config: ConversationConfig, action: Any): ConversationResult<Any?> = when (action) {
        ConversationAction.CreateUser -> signIn(config, User(id = UUID.randomUUID().toString()))
        is ConversationAction.LoginUser -> signIn(config, action.jwt)
        is ConversationAction.Login -> signIn(config, action.accessToken)
        else -> ConversationResult.Failure(ClientError.EMPTY)
    }

    private fun withUser(data: LoggedInState.Data, action: Any): ConversationResult<Any?> = when (action) {
        ConversationAction.CreateUser, ConversationAction.FetchUser, ConversationAction.UpdateUser ->
            ConversationResult.Success(data.user)
        is ConversationAction.LoginUser -> signIn(data.config, action.jwt)
        is ConversationAction.Login -> signIn(data.config, action.accessToken)
        ConversationAction.Logout -> {
            mutableState.value = ConversationState.Started(data.config)
            ConversationResult.Success(Unit)
        }
        ConversationAction.ResetConversation -> {
            updateUser(data, data.user.copy(conversations = emptyList()))
            ConversationResult.Success(Unit)
        }
        is ConversationAction.SendMessage -> {
            val conversations = data.user.conversations
            val conversation = conversations.find { it.id == action.conversationId } ?: Conversation(action.conversationId)
            val sent = conversation.copy(messages = conversation.messages + action.message)
            updateUser(data, data.user.copy(conversations = conversations.filter { it.id != sent.id } + sent))
            ConversationResult.Success(action.message)
        }
        is ConversationAction.UploadFile -> ConversationResult.Failure(ClientError("Uploads need the messaging server"))
        else -> ConversationResult.Failure(ClientError("Unknown action"))
    }

    /** Signs in with a JWT; the user is the token's external_id and name claims. */
    private fun signIn(config: ConversationConfig, jwt: String): ConversationResult<Any?> {
        val token = Jwt.Provider().get(jwt).getOrElse { return ConversationResult.Failure(it) }
        val externalId = token.claims.optString("external_id").ifBlank { null }
        val user = User(
            id = externalId ?: UUID.randomUUID().toString(),
            externalId = externalId,
            firstName = token.claims.optString("name").ifBlank { null },
            state = UserState.Authenticated(jwt),
        )
        return signIn(config, user)
    }

    private fun signIn(config: ConversationConfig, user: User): ConversationResult<Any?> {
        updateUser(LoggedInState.Data(config, user), user)
        return ConversationResult.Success(user)
    }

    private fun updateUser(data: LoggedInState.Data, user: User) {
        mutableState.value = LoggedInState(data.copy(user = user))
        listeners.forEach { it.onConnectionStateChanged(ConversationEvent.UserUpdated(user)) }
    }
}
