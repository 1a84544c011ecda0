/*
 * Runnable that does one of two jobs, chosen by its constructor. Kind 0 handles a granted storage
 * permission for a question model, and kind 1 dispatches a tracked event's details. The single
 * payload field is cast in run according to kind.
 */
package lanvalin;

import attachmentflow.AttachmentFlow;
import dispatch.EventDispatcher;
import events.TrackedEvent;
import app.helpers.ExtraFieldRegistry;
import logging.InstabugLog;
import repository.PendingAction;
import repository.TicketRepository;

public final class StoragePermissionResultTask implements Runnable {

    /**
     * 0 comes only from the QuestionModel constructor and 1 only from the TrackedEvent one; run
     * treats any non-zero value as the event case.
     */
    public final int kind;
    public final Object payload;

    public StoragePermissionResultTask(QuestionModel questionModel) {
        kind = 0;
        payload = questionModel;
    }
    public StoragePermissionResultTask(TrackedEvent anrEvent) {
        kind = 1;
        payload = anrEvent;
    }

    @Override
    public final void run() {
        int currentKind = kind;
        Object data = payload;
        switch (currentKind) {
            case 0:
                // == Storage permission result task ==
                InstabugLog.log("IBG-BR", "READ_EXTERNAL_STORAGE Permission granted");
                TicketRepository repository = TicketRepository.getInstance();
                // The repository flags are set first, so they are already in place when
                // AttachmentFlow.start and the model callback run.
                repository.hasPendingAttachment = true;
                repository.pendingAction = PendingAction.ADD_ATTACHMENT;

                ExtraFieldRegistry.getInstance().getClass();
                AttachmentFlow.start();

                QuestionModel questionModel = (QuestionModel) data;
                questionModel.onStoragePermissionGranted();

                break;



            default:
                // Sends the event's details value to the dispatcher with code 2.
                EventDispatcher.dispatch(2, ((TrackedEvent) data).details.value);
                break;
        }
    }
}
