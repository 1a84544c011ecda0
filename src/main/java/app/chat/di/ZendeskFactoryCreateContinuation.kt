/*
 * Reports an authentication failure to inbox listeners. It takes the event dispatcher from the
 * runtime's component, wraps the config's auth error in an AuthenticationFailed event, and then
 * runs NotifyListenersJob on that dispatcher's coroutine context.
 */
package app.chat.di

import app.chat.kit.ConversationConfig
import app.events.NotifyListenersJob
import app.events3.InboxEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class ZendeskFactoryCreateContinuation(
    private val scope: ZendeskRuntime,
    private val config: ConversationConfig
) {

    @Suppress("UNCHECKED_CAST")
    suspend fun invokeSuspend() {
        // This cast and the Auth cast below require a ZendeskComponentImpl and an Auth config; any
        // other type throws ClassCastException before anything is dispatched.
        val eventDispatcher2 = (scope.config as ZendeskComponentImpl).eventDispatcherProvider.get()
        val inboxEvent = InboxEvent.AuthenticationFailed((config as ConversationConfig.Auth).authError)
        val coroutineDispatcher = eventDispatcher2.dispatcher
        // NotifyListenersJob is the suspend block run on the dispatcher's context
        withContext(coroutineDispatcher) {
            NotifyListenersJob(eventDispatcher2, inboxEvent).run()
        }
    }
}
