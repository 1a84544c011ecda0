// Stand-in for the Zendesk SDK's initialized instance and its component (not served by any
// registry); the tree's copy of the SDK (app.chat.di.ZendeskFactoryCreateContinuation) takes the
// component's event dispatcher from it to tell the app's listeners of the SDK's events.
package app.chat.di

import app.events.EventDispatcher
import javax.inject.Provider

interface ZendeskComponent

class ZendeskComponentImpl(eventDispatcher: EventDispatcher) : ZendeskComponent {
    val eventDispatcherProvider: Provider<EventDispatcher> = Provider { eventDispatcher }
}

class ZendeskRuntime(val config: ZendeskComponent)
