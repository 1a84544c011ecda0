package app.attachment.dialog;

import android.content.DialogInterface;

import zendesk.messaging.android.internal.conversationscreen.attachments.AttachmentActivity;

public final class AttachmentCancelListener implements DialogInterface.OnCancelListener {
    public final AttachmentActivity activity;

    public AttachmentCancelListener(AttachmentActivity attachmentActivity) {
        this.activity = attachmentActivity;
    }

    @Override // android.content.DialogInterface.OnCancelListener
    public final void onCancel(DialogInterface dialogInterface) {
        AttachmentActivity this$0 = this.activity;
        // Cancelling the dialog ends the activity with result code 0, Android's RESULT_CANCELED,
        // so the caller sees the attachment flow as cancelled.
        this$0.setResult(0);
        this$0.finish();
    }
}
