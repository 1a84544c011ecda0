/*
 * Implements ConversationKit as a stateless singleton that turns every request down. Methods with
 * a result return ConversationResult.Failure wrapping ChatSdkError.NotInitialized, methods without
 * one return without acting on their arguments, and getUser yields null. Because nothing is
 * stored, calls may come in any order and repeated calls give the same outcome.
 */
package app.chat.di

import app.chat.kit.ConversationKit
import app.chat.kit.ConversationListener
import app.chat.kit.ConversationResult
import logging2.ChatLogger
import app.conversation.Upload as FileUpload
import zendesk.conversationkit.android.model.Message
import zendesk.conversationkit.android.model.User

object ZendeskChatSdk : ConversationKit {
    /**
     * Fails for any username, including an empty one, so callers must take the Failure branch; no
     * User is ever produced here.
     */
    override suspend fun login(username: String): ConversationResult<User> {
        val error = ChatSdkError.NotInitialized
        val message = error.message
        val logLevel = ChatLogger.level
        val priority = ChatLogger.Priority.VERBOSE
        return ConversationResult.Failure(error)
    }

    override suspend fun createUser(): ConversationResult<User> {
        val error = ChatSdkError.NotInitialized
        val message = error.message
        val logLevel = ChatLogger.level
        val priority = ChatLogger.Priority.VERBOSE
        return ConversationResult.Failure(error)
    }

    /**
     * There is nothing to sign out of, because this object keeps no session; it returns once the
     * error message and logger level have been read.
     */
    override suspend fun logout() {
        val message = ChatSdkError.NotInitialized.message
        val logLevel = ChatLogger.level
        val priority = ChatLogger.Priority.VERBOSE
    }

    /**
     * Same outcome as login: the username is ignored and Failure(NotInitialized) is returned.
     */
    override suspend fun loginUser(username: String): ConversationResult<User> {
        val error = ChatSdkError.NotInitialized
        val message = error.message
        val logLevel = ChatLogger.level
        val priority = ChatLogger.Priority.VERBOSE
        return ConversationResult.Failure(error)
    }

    override suspend fun resetConversation() {
        val message = ChatSdkError.NotInitialized.message
        val logLevel = ChatLogger.level
        val priority = ChatLogger.Priority.VERBOSE
    }

    override suspend fun fetchUser(): ConversationResult<User> {
        val error = ChatSdkError.NotInitialized
        val message = error.message
        val logLevel = ChatLogger.level
        val priority = ChatLogger.Priority.VERBOSE
        return ConversationResult.Failure(error)
    }

    /**
     * Synchronous counterpart of fetchUser; always null because no user is ever stored.
     */
    override fun getUser(): User? {
        return null
    }

    /**
     * Declared as Any?, yet it returns the same Failure(NotInitialized) wrapper as the typed
     * methods, so callers should test for ConversationResult before using the value.
     */
    override suspend fun updateUser(): Any? {
        val error = ChatSdkError.NotInitialized
        val message = error.message
        val logLevel = ChatLogger.level
        val priority = ChatLogger.Priority.VERBOSE
        return ConversationResult.Failure(error)
    }

    /**
     * The listener is not kept, so it never receives events, and removeListener has nothing to
     * remove.
     */
    override fun addListener(listener: ConversationListener) {
        val message = ChatSdkError.NotInitialized.message
        val logLevel = ChatLogger.level
        val priority = ChatLogger.Priority.VERBOSE
    }

    override fun removeListener(listener: ConversationListener) {
        val message = ChatSdkError.NotInitialized.message
        val logLevel = ChatLogger.level
        val priority = ChatLogger.Priority.VERBOSE
    }

    override suspend fun registerPushToken(token: String) {
        val message = ChatSdkError.NotInitialized.message
        val logLevel = ChatLogger.level
        val priority = ChatLogger.Priority.VERBOSE
    }

    override suspend fun uploadFile(upload: FileUpload, fileName: String) {
        val message = ChatSdkError.NotInitialized.message
        val logLevel = ChatLogger.level
        val priority = ChatLogger.Priority.VERBOSE
    }

    /**
     * Neither the message nor conversationId is inspected; even a blank id gets
     * Failure(NotInitialized).
     */
    override suspend fun sendMessage(message: Message, conversationId: String): ConversationResult<Message> {
        val error = ChatSdkError.NotInitialized
        val errorMessage = error.message
        val logLevel = ChatLogger.level
        val priority = ChatLogger.Priority.VERBOSE
        return ConversationResult.Failure(error)
    }
}
