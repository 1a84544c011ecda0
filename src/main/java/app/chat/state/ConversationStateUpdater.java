/*
 * Turns conversation kit events into updates of a ConversationScreenStore's state flow.
 * Conversation updates rebuild the state when they concern the conversation on screen. Connection
 * changes copy the state with the new status and may start the store's connection job. Received
 * messages each start a coroutine, and activity events set the typing user. The store's
 * tabListenerRegistry is shared by two branches: one writes read markers, the other reads the
 * stored Date per conversation id.
 */
package app.chat.state;

import app.chat.TabListenerRegistry;

import app.chat.kit.ConnectionState;

import app.chat.kit.ConversationKitEvent;

import app.chat.kit.ConversationListener;

import app.dispatchers.StateHolder;

import app.message.ActivityEvent;

import app.message.ActivityEventType;

import app.support.runtime.Intrinsics;

import chat.message.MessageSender;

import java.util.Date;

import logging2.ChatLogger;

import zendesk.conversationkit.android.model.Conversation;

public final class ConversationStateUpdater implements ConversationListener {
    public final ConversationScreenStore owner;

    public ConversationStateUpdater(ConversationScreenStore conversationScreenStore) {
        this.owner = conversationScreenStore;
    }

    @Override
    public final void onConnectionStateChanged(ConversationKitEvent event) {
        ConversationScreenStore conversationScreenStore = this.owner;
        Intrinsics.checkParameter(conversationScreenStore, "this$0");
        Intrinsics.checkParameter(event, "conversationKitEvent");
        boolean isConversationUpdate = event instanceof ConversationKitEvent.ConversationUpdated;
        TabListenerRegistry tabListenerRegistry = conversationScreenStore.tabListenerRegistry;
        if (isConversationUpdate) {
            Conversation conversation = ((ConversationKitEvent.ConversationUpdated) event).conversation;
            Intrinsics.concat(conversation.a, "ConversationUpdated received for the conversation with id ");
            int level = ChatLogger.defaultLevel;
            ChatLogger.LogLevel logLevel = ChatLogger.LogLevel.VERBOSE;
            Conversation conversation2 = ((ConversationScreenState) conversationScreenStore.state.getValue()).conversation;
            // Only an update for the conversation already in the state counts, matched on field a;
            // with no conversation in the state, the comparison is against null.
            if (Intrinsics.equal(conversation.a, conversation2 != null ? conversation2.a : null)) {
                // The read marker is moved only while StateHolder.sharedFlow holds null; the state
                // is rebuilt either way.
                if (StateHolder.sharedFlow.getValue() == null) {
                    tabListenerRegistry.updateReadMarker(conversation);
                }
                kotlinx.coroutines.flow.p0_2 snapshotStateFlow = conversationScreenStore.state;
                snapshotStateFlow.setValue(conversationScreenStore.createState(conversation, ""));
            }
        } else if (event instanceof ConversationKitEvent.ConnectionStatusChanged) {
            ConversationKitEvent.ConnectionStatusChanged statusChanged = (ConversationKitEvent.ConnectionStatusChanged) event;
            ConnectionState connectionState = statusChanged.connectionState;
            Intrinsics.concat(connectionState, "ConnectionStatusChanged received with value ");
            int level = ChatLogger.defaultLevel;
            ChatLogger.LogLevel logLevel = ChatLogger.LogLevel.VERBOSE;
            kotlinx.coroutines.flow.p0_2 snapshotStateFlow = conversationScreenStore.state;
            ConversationScreenState currentState = (ConversationScreenState) snapshotStateFlow.getValue();
            ConnectionState connectionState2 = statusChanged.connectionState;
            // The copy carrying the new connection state is published for every status value,
            // before the realtime check below.
            snapshotStateFlow.setValue(ConversationScreenState.copy(currentState, null, null, null, false, 0, connectionState2, false, false, null, null, null, 32255));
            // Only CONNECTED_REALTIME may start connectionJob; other states leave any existing job
            // alone.
            if (connectionState == ConnectionState.CONNECTED_REALTIME) {
                kotlinx.coroutines.t1_2 connectionJob = conversationScreenStore.connectionJob;
                // Restart the job when none exists or the previous one has completed.
                if (connectionJob == null || !(connectionJob.a0() instanceof kotlinx.coroutines.j1_2)) {
                    // Keeping the handle in connectionJob is what lets the check above skip a
                    // second start while one is still running.
                    conversationScreenStore.connectionJob = kotlinx.coroutines.h_2.b(conversationScreenStore.coroutineScope, null, null, new ConnectionStatusChangedContinuation(conversationScreenStore, null), 3);
                }
            }
        } else if (event instanceof ConversationKitEvent.MessageReceived) {
            // Each MessageReceived event gets its own coroutine carrying its message; nothing here
            // merges or orders them.
            kotlinx.coroutines.h_2.b(conversationScreenStore.coroutineScope, null, null, new MessageReceivedContinuation(conversationScreenStore, ((ConversationKitEvent.MessageReceived) event).message, null), 3);
        } else if (event instanceof ConversationKitEvent.ActivityEventReceived) {
            ActivityEvent activityEvent = ((ConversationKitEvent.ActivityEventReceived) event).activityEvent;
            String avatarUrl = null;
            boolean isTypingStart = activityEvent.type == ActivityEventType.TYPING_START;
            // The sender is a UserSender only for TYPING_START with a non-null avatarUrl, and
            // short-circuiting means avatarUrl is read only for typing starts. TYPING_START with
            // avatar u gives UserSender(u), while a start without an avatar or any other type
            // gives SystemSender.INSTANCE.
            MessageSender user = (!isTypingStart || (avatarUrl = activityEvent.avatarUrl) == null) ? MessageSender.SystemSender.INSTANCE : new MessageSender.UserSender(avatarUrl);
            kotlinx.coroutines.flow.p0_2 snapshotStateFlow = conversationScreenStore.state;
            // An unchanged typing user leaves the state as it is, so repeated events emit nothing
            // new.
            if (!Intrinsics.equal(((ConversationScreenState) snapshotStateFlow.getValue()).typingUser, user)) {
                Conversation conversation2 = ((ConversationScreenState) snapshotStateFlow.getValue()).conversation;
                if (conversation2 != null) {
                    String conversationId = conversation2.a;
                    // The event must belong to the conversation currently on screen; events for
                    // other ids, or arriving before a conversation is loaded, are dropped.
                    if (Intrinsics.equal(conversationId, activityEvent.conversationId)) {
                        ConversationScreenState currentState = (ConversationScreenState) snapshotStateFlow.getValue();
                        tabListenerRegistry.getClass();
                        Intrinsics.checkParameter(conversationId, "conversationId");
                        // The conversation is remapped with the new sender and the Date the
                        // registry holds for this id, and the same sender is stored as typingUser.
                        snapshotStateFlow.setValue(ConversationScreenState.copy(currentState, conversationScreenStore.stateMapper.map(conversation2, (Date) tabListenerRegistry.listeners.get(conversationId), user), null, null, false, 0, null, false, false, null, null, user, 16367));
                    }
                }
            }
        } else if ((event instanceof ConversationKitEvent.PushTokenUpdated) || (event instanceof ConversationKitEvent.MessageUpdated) || (event instanceof ConversationKitEvent.LogoutCompleted)) {
            Intrinsics.concat(" received.", event.getClass().getSimpleName());
            int level = ChatLogger.defaultLevel;
            ChatLogger.LogLevel logLevel = ChatLogger.LogLevel.VERBOSE;
        }
    }
}
