/*
 * Exposes the holder's chatSdk field as a provider result and refuses to hand out null.
 */
package app.chat.di;

import app.chat.kit.ConversationKit;

import inject.Provider;

/** Provides the conversation kit client held by the component. */
public final class EventDispatcherProvider implements Provider {

    public final ZendeskMessagingHolder component;

    public EventDispatcherProvider(ZendeskMessagingHolder zendeskMessagingHolder) {
        this.component = zendeskMessagingHolder;
    }

    @Override
    public final Object get() {
        // The field is read on each get(), so a value assigned to the holder later is seen; while
        // it is still null, every call throws instead.
        ConversationKit conversationKit = component.chatSdk;
        if (conversationKit != null) {
            return conversationKit;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
}
