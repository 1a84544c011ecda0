package app.chat.kit

import app.conversation.Upload as Attachment
import zendesk.conversationkit.android.model.Message
import zendesk.conversationkit.android.model.User

/** Interface to access ConversationKit APIs. */
interface ConversationKit {

    /** Suspended function to login with a user token */
    suspend fun loginUser(jwt: String): ConversationResult<User>

    /** Suspended function to fetch the current user */
    suspend fun fetchUser(): ConversationResult<User>

    /** Suspended function to create an anonymous user */
    suspend fun createUser(): ConversationResult<User>

    /** Add listeners to access events from the ConversationKit */
    fun addListener(listener: ConversationListener)

    /** Remove listeners to access events from the ConversationKit */
    fun removeListener(listener: ConversationListener)

    /** Register push notification token **/
    suspend fun registerPushToken(token: String)

    /** Get the logged in user */
    fun getUser(): User?

    /** The suspended function to upload the file */
    suspend fun uploadFile(attachment: Attachment, conversationId: String)

    /** Send a formatted message */
    suspend fun sendMessage(message: Message, sessionId: String): ConversationResult<Message>

    /**
     * Unlike loginUser, this returns an untyped Any rather than a ConversationResult, so callers
     * must check the result's type before using it.
     */
    suspend fun login(s: String): Any

    /** Resets the conversation */
    suspend fun resetConversation()

    /** Update user from conversation kit */
    suspend fun updateUser(): Any?

    /** Log out the user from conversation kit */
    suspend fun logout()

}
