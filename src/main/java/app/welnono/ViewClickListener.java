/*
 * Click handler shared by two owners, chosen by kind. Kind 0 is a CustomAttachmentField that
 * passes itself to onAttachmentFieldSelected on its context. Any other kind is a Zendesk
 * ConnectionBannerView, and the click runs its retry callback.
 */
package app.welnono;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import app.welnono2.AttachmentListener;

import com.dranero.android.crs.features.welnono.components.CustomAttachmentField;

import kotlin.jvm.internal.Intrinsics;
import zendesk.ui.android.conversation.connectionbanner.ConnectionBannerView;

public final class ViewClickListener implements View.OnClickListener {
    public final int kind;
    public final ViewGroup owner;

    public ViewClickListener(ViewGroup viewGroup, int i) {
        this.kind = i;
        this.owner = viewGroup;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // The cast relies on kind 0 being built with a CustomAttachmentField; a mismatch
                // throws ClassCastException.
                CustomAttachmentField customAttachmentField = (CustomAttachmentField) this.owner;
                Intrinsics.checkNotNullParameter(customAttachmentField, "this$0");
                Context context = customAttachmentField.getContext();
                AttachmentListener attachmentListener = null;
                // The field's context must itself implement AttachmentListener. If it does not,
                // for example when it is a ContextWrapper around the implementing activity, the
                // click is silently dropped.
                if (context instanceof AttachmentListener) {
                    attachmentListener = (AttachmentListener) context;
                }
                if (attachmentListener != null) {
                    attachmentListener.onAttachmentFieldSelected(customAttachmentField);
                    return;
                }
                return;
            // Any other kind: owner is a ConnectionBannerView, and the click invokes its retry action.
            default:
                ConnectionBannerView connectionBannerView = (ConnectionBannerView) this.owner;
                Intrinsics.checkNotNullParameter(connectionBannerView, "this$0");
                connectionBannerView.getOnRetryClicked().invoke();
                return;
        }
    }
}
