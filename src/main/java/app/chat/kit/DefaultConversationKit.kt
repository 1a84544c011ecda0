/*
 * Implements ConversationKit by turning each call into a ConversationAction dispatched on a
 * ConversationService, taken together with a ConversationStore from a ConversationKitComponent
 * built from the given Context. Results come back from dispatch untyped and are cast to the
 * ConversationResult type each method declares. loginUser and createUser share one Mutex, so
 * within one instance their dispatches never overlap; the other calls do not take it. Listeners go
 * straight to the service, and getUser reads the service's current state instead of dispatching.
 */
package app.chat.kit

import android.content.Context
import app.conversationkit.store.ConversationAction
import app.conversationkit.store.ConversationKitComponent
import app.conversationkit.store.ConversationService
import app.conversationkit.store.ConversationStore
import app.conversationkit.store.LoggedInState
import app.conversation.Upload as MessageFile
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import zendesk.conversationkit.android.model.Message
import zendesk.conversationkit.android.model.User

class DefaultConversationKit(context: Context) : ConversationKit {

    private val conversationService: ConversationService
    private val conversationStore: ConversationStore
    /**
     * Held only around the LoginUser and CreateUser dispatches; a second caller of either suspends
     * until the first one's dispatch returns and the lock is released.
     */
    private val mutex: Mutex

    /** The store and service that ConversationKitFactory links and starts. */
    internal val store: ConversationStore get() = conversationStore
    internal val service: ConversationService get() = conversationService

    init {
        // A new component is built for each DefaultConversationKit, and both the service and the
        // store are taken from it.
        val component = ConversationKitComponent(context)
        conversationService = component.conversationService()
        conversationStore = component.conversationStore()
        mutex = Mutex()
        val state = conversationService.state
    }

    /**
     * Login and LoginUser are separate actions, and only LoginUser is serialized by the mutex.
     */
    override suspend fun login(accessToken: String): ConversationResult<User> {
        return conversationService.dispatch(ConversationAction.Login(accessToken)) as ConversationResult<User>
    }

    override suspend fun logout() {
        conversationService.dispatch(ConversationAction.Logout)
    }

    override suspend fun loginUser(jwt: String): ConversationResult<User> {
        mutex.withLock {
            return conversationService.dispatch(ConversationAction.LoginUser(jwt)) as ConversationResult<User>
        }
    }

    override suspend fun fetchUser(): ConversationResult<User> {
        return conversationService.dispatch(ConversationAction.FetchUser) as ConversationResult<User>
    }

    override fun addListener(listener: ConversationListener) {
        conversationService.addListener(listener)
    }

    override fun removeListener(listener: ConversationListener) {
        conversationService.removeListener(listener)
    }

    override fun getUser(): User? {
        // Returns null unless the current state is a LoggedInState; this is read directly, with no
        // action dispatched.
        val loggedInState = conversationService.currentState as? LoggedInState
        return loggedInState?.data?.user
    }

    override suspend fun createUser(): ConversationResult<User> {
        mutex.withLock {
            return conversationService.dispatch(ConversationAction.CreateUser) as ConversationResult<User>
        }
    }

    override suspend fun updateUser(): Any? {
       // Returns the dispatch result uncast, unlike the other user calls.
       return conversationService.dispatch(ConversationAction.UpdateUser)
    }

    override suspend fun resetConversation() {
        conversationService.dispatch(ConversationAction.ResetConversation)
    }

    override suspend fun sendMessage(message: Message, conversationId: String): ConversationResult<Message> {
        // The action takes conversationId before the message, the reverse of this method's
        // parameter order.
        return conversationService.dispatch(ConversationAction.SendMessage(conversationId, message)) as ConversationResult<Message>
    }

    override suspend fun uploadFile(file: MessageFile, conversationId: String) {
        // The dispatch result is dropped, so callers get no success or failure back.
        conversationService.dispatch(ConversationAction.UploadFile(file, conversationId))
    }

    override suspend fun registerPushToken(pushToken: String) {
        conversationService.dispatch(ConversationAction.RegisterPushToken(pushToken))
    }
}
