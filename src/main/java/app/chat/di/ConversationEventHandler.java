/*
 * Reacts to conversation kit events for a MessagingSession, acting only on UserUpdated events and
 * ignoring every other event type.
 */
package app.chat.di;

import app.chat.kit.ConversationKitEvent;

import app.chat.kit.ConversationListener;

import app.support.runtime.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

public final class ConversationEventHandler implements ConversationListener {

    public final CoroutineScope scope;
    public final MessagingSession owner;

    public ConversationEventHandler(CoroutineScope coroutineScope, MessagingSession messagingSession) {
        this.scope = coroutineScope;
        this.owner = messagingSession;
    }

    @Override
    public final void onConnectionStateChanged(ConversationKitEvent conversationKitEvent) {
        CoroutineScope coroutineScope = this.scope;
        Intrinsics.checkParameter(coroutineScope, "$scope");
        MessagingSession messagingSession = this.owner;
        Intrinsics.checkParameter(messagingSession, "this$0");
        Intrinsics.checkParameter(conversationKitEvent, "conversationKitEvent");
        if (conversationKitEvent instanceof ConversationKitEvent.UserUpdated) {
            // The session and the event are handed to a new ZendeskFactoryCreateContinuation,
            // which is passed to h_2.b together with the captured scope; each UserUpdated event
            // creates its own continuation.
            kotlinx.coroutines.h_2.b(coroutineScope, null, null, new ZendeskFactoryCreateContinuation(messagingSession, conversationKitEvent, null), 3);
        }
    }
}
