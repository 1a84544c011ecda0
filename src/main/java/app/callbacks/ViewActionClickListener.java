package app.callbacks;

import android.view.View;

import com.priratra.ontap.profile.views.fragments.ProfileFragment;
import com.dranero.android.crs.features.welnono.components.CustomAttachmentField;
import com.dranero.android.crs.features.ticketdetails.ui.TicketDetailsActivity;
import com.dranero.android.crs.StoragePermission;
import com.google.android.material.snackbar.BaseTransientBottomBar;

/**
 * Uses kind-based dispatch like the other click listeners, so target's type must match kind or the
 * cast fails on click.
 */
public final class ViewActionClickListener implements View.OnClickListener {
    // Selects which action runs on click and how target is interpreted.
    public final int kind;
    public final Object target;

    public ViewActionClickListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            // kind 0: does nothing when the fragment holds no snackbar.
            case 0:
                ProfileFragment profileFragment = (ProfileFragment) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(profileFragment, "this$0");
                BaseTransientBottomBar baseTransientBottomBar = profileFragment.snackbar;
                if (baseTransientBottomBar != null) {
                    baseTransientBottomBar.dismiss();
                    return;
                }
                return;
            // kind 1: the image picker starts only when the storage permission is held. Its result
            // returns with request code 100, which onActivityResult must match.
            case 1:
                TicketDetailsActivity ticketDetailsActivity = (TicketDetailsActivity) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ticketDetailsActivity, "this$0");
                if (StoragePermission.check(ticketDetailsActivity)) {
                    ticketDetailsActivity.getViewModel().getClass();
                    ticketDetailsActivity.startActivityForResult(CustomAttachmentField.createPickImageIntent(), 100);
                }
                return;
            // No caller uses any other kind.
            default:
                return;
        }
    }
}
