/*
 * Calls onEvent on each listener in the dispatcher's set, on the caller's coroutine context.
 */
package app.events

import app.events3.InboxEvent

class NotifyListenersJob(private val dispatcher: EventDispatcher, private val event: InboxEvent) {

    suspend fun run() {
        dispatcher.listeners.forEach { it.onEvent() }
    }
}
