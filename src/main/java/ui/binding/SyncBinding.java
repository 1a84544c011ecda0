/*
 * Binds an existing sync view. It requires the sync button, a warning image and the message text
 * to be present. It then exposes the button, the message and the root, each stored under two names
 * that point at the same object.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priratra.beesforce.R;
import com.priratra.ontap.uitoolkit.button.BFButton;

public final class SyncBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final BFButton btnSync;
    public final ConstraintLayout contentLayout;
    public final TextView txtMessage;
    // The same views under the names the tickets and KPI screens read.
    public final BFButton syncButton;
    public final ConstraintLayout constraintDalnoZo;
    public final TextView messageText;

    /**
     * contentLayout and constraintDalnoZo receive the same object, as do the two button fields and
     * the two message fields.
     */
    public SyncBinding(ConstraintLayout rootView, BFButton btnSync, ConstraintLayout contentLayout, TextView txtMessage) {
        this.rootView = rootView;
        this.btnSync = btnSync;
        this.contentLayout = contentLayout;
        this.txtMessage = txtMessage;
        this.syncButton = btnSync;
        this.constraintDalnoZo = contentLayout;
        this.messageText = txtMessage;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Works on a view that is already inflated and does no inflating or attaching itself.
     */
    public static SyncBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.btnSync;
            BFButton btnSync = ViewBindings.findChildViewById(rootView, id);
            if (btnSync == null) {
                break missingId;
            }
            // The content layout is the root view itself. The cast runs after the button lookup,
            // so if the button is found but the root has another type, bind fails with a
            // ClassCastException, not the missing-id error.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;
            id = R.id.imgWarning;
            // The warning image must be present for bind to succeed.
            ImageView imgWarning = ViewBindings.findChildViewById(rootView, id);
            if (imgWarning == null) {
                break missingId;
            }
            id = R.id.txtMessage;
            TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
            if (txtMessage != null) {
                return new SyncBinding((ConstraintLayout) rootView, btnSync, contentLayout, txtMessage);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
