/*
 * Relays notification requests to a weakly held NotificationTarget view, and does nothing once
 * that view is gone. Requests arrive through dispatch or handleEvent. Both look up the current
 * view from the inherited viewRef. Whenever the conversation list is non-empty, they first tell
 * the view to cancel its notification, then enqueue or send a payload. cancelNotification works
 * apart from the view and removes the system notification with id zero.
 */
package notification2;

import android.app.NotificationManager;
import android.content.Context;

import app.core.actions.AppContextProvider;
import app.media.Session;
import app.ui.toolbar.WeakViewPresenter;

import conversation.ConversationComponent;

import java.lang.ref.Reference;

import notifications.NotificationService;

import payload.PayloadConfig;

public final class NotificationPresenter extends WeakViewPresenter implements NotificationHandler {


    public NotificationPresenter(NotificationTarget notificationTarget) {
        super(notificationTarget);
    }

    @Override
    public final void dispatch(String str) {
        // Takes the same path as calling enqueue directly, including the cancel-first step.
        enqueue(str);
    }

    @Override
    public final void release() {
        NotificationService.getInstance().getClass();
    }

    @Override
    public final void cancelNotification() {
        Session session = Session.getInstance();
        Context context = AppContextProvider.getContext();
        session.getClass();
        // Without an application context there is no notification manager to ask, so the call does
        // nothing.
        if (context != null) {
            ((NotificationManager) context.getSystemService("notification")).cancel(0);
        }
    }

    public final void enqueue(String str) {
        NotificationTarget notificationTarget;
        Reference reference = this.viewRef;
        if (reference != null) {
            notificationTarget = (NotificationTarget) reference.get();
        } else {
            notificationTarget = null;
        }
        // While any conversation exists, the view cancels first and then enqueues; with none, it
        // only enqueues. A collected view skips both.
        if (ConversationComponent.getConversations().size() > 0 && notificationTarget != null) {
            notificationTarget.cancelNotification();
        }
        if (notificationTarget != null) {
            notificationTarget.enqueue(str);
        }
    }

    public final void handleEvent(int event) {
        NotificationTarget notificationTarget;
        NotificationTarget notificationTarget2;
        // Codes other than 160, 161 and 164 are ignored. For 160 nothing is enqueued: the view is
        // only told to cancel, and only when conversations exist.
        if (event == 160) {
            boolean hasConversations = true;
            if (ConversationComponent.getConversations().size() <= 0) {
                hasConversations = false;
            }
            if (hasConversations && this.viewRef != null
                    && (notificationTarget2 = (NotificationTarget) this.viewRef.get()) != null) {
                notificationTarget2.cancelNotification();
                return;
            }
            return;
        }
        if (event == 161) {
            Reference reference = this.viewRef;
            NotificationTarget notificationTarget3 = reference != null ? (NotificationTarget) reference.get() : null;
            // Re-enqueues the view's own payload through enqueue, so the cancel-first rule
            // applies; a null payload does nothing.
            if (notificationTarget3 != null && notificationTarget3.getPayload() != null) {
                enqueue(notificationTarget3.getPayload());
            }
        } else if (event == 164) {
            Reference reference2 = this.viewRef;
            NotificationTarget notificationTarget4 = reference2 != null ? (NotificationTarget) reference2.get() : null;
            if (notificationTarget4 != null && notificationTarget4.getPayload() != null && notificationTarget4.getConfig() != null) {
                String payload = notificationTarget4.getPayload();
                PayloadConfig config = notificationTarget4.getConfig();
                // The view is looked up again here, so if it was collected after the checks above,
                // the payload is dropped without notice.
                Reference reference3 = this.viewRef;
                if (reference3 != null) {
                    notificationTarget = (NotificationTarget) reference3.get();
                } else {
                    notificationTarget = null;
                }
                if (ConversationComponent.getConversations().size() > 0 && notificationTarget != null) {
                    notificationTarget.cancelNotification();
                }
                if (notificationTarget != null) {
                    notificationTarget.sendPayload(payload, config);
                }
            }
        }
    }
}
