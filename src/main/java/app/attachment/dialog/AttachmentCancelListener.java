package app.attachment.dialog;

import android.app.Activity;
import android.content.DialogInterface;

import zendesk.messaging.android.internal.conversationscreen.attachments.AttachmentActivity;

public final class AttachmentCancelListener implements DialogInterface.OnCancelListener {
    public final AttachmentActivity activity;

    public AttachmentCancelListener(AttachmentActivity attachmentActivity) {
        this.activity = attachmentActivity;
    }

    @Override // android.content.DialogInterface.OnCancelListener
    public final void onCancel(DialogInterface dialogInterface) {
        AttachmentActivity attachmentActivity = this.activity;
        // Cancelling the dialog ends the activity with RESULT_CANCELED, so the caller sees the
        // attachment flow as cancelled.
        attachmentActivity.setResult(Activity.RESULT_CANCELED);
        attachmentActivity.finish();
    }
}
