/*
 * Supplies a new SocketConnectionListener on every get(). It resolves a scope, an event dispatcher
 * and a StateHolder from its providers at call time and pairs them with the messaging and chatSdk
 * fields of the held component.
 */
package app.chat.di;

import app.events.EventDispatcher;

import app.state2.StateHolder;

import app.support.runtime.Intrinsics;

import inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import messaging.SocketConnectionListener;

public final class ChatViewModelProvider implements Provider {
    public final Provider<EventDispatcher> eventDispatcherProvider;
    public final Provider<StateHolder> pageViewEventsProvider;
    public final ZendeskMessagingHolder component;
    public final Provider<CoroutineScope> scopeProvider;

    public ChatViewModelProvider(ZendeskMessagingHolder zendeskMessagingHolder, Provider<CoroutineScope> provider, Provider<EventDispatcher> provider2, Provider<StateHolder> provider3) {
        this.component = zendeskMessagingHolder;
        this.scopeProvider = provider;
        this.eventDispatcherProvider = provider2;
        this.pageViewEventsProvider = provider3;
    }

    @Override
    public final Object get() {
        CoroutineScope coroutineScope = scopeProvider.get();
        EventDispatcher appTraceDispatcher = eventDispatcherProvider.get();
        StateHolder stateHolder = pageViewEventsProvider.get();
        // Dereferences component, so a null holder fails with NullPointerException before any
        // listener is built.
        this.component.getClass();
        // Each resolved value goes to checkParameter with its constructor parameter name before
        // the listener is constructed.
        Intrinsics.checkParameter(coroutineScope, "scope");
        Intrinsics.checkParameter(appTraceDispatcher, "eventDispatcher");
        Intrinsics.checkParameter(stateHolder, "pageViewEvents");
        return new SocketConnectionListener(this.component.messaging, coroutineScope, appTraceDispatcher, this.component.chatSdk, stateHolder);
    }
}
