/*
 * Handles one of two click actions, chosen by the variant. With variant 0 it dismisses a
 * CustomDialog and then runs a Function0. With any other value it forwards the click to a wrapped
 * listener and then dismisses a Snackbar. The target and callback types must match the variant, or
 * the casts throw ClassCastException.
 */
package dialogs;

import android.view.View;

import com.priratra.ontap.common.views.dialog.CustomDialog;
import com.google.android.material.snackbar.Snackbar;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class DialogClickListener implements View.OnClickListener {
    // 0: dismiss the dialog and run its action, otherwise: Snackbar action click
    public final int variant;
    public final Object target;
    public final Object callback;

    public DialogClickListener(Object target, int variant, Object callback) {
        this.variant = variant;
        this.target = target;
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        // Every value other than 0 takes the Snackbar branch.
        switch (this.variant) {
            case 0:
                CustomDialog dialog = (CustomDialog) this.target;
                Function0 action = (Function0) this.callback;
                int dialogStable = CustomDialog.$stable;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                Intrinsics.checkNotNullParameter(action, "$action");
                dialog.dismiss();
                // The action runs only after dialog.dismiss() has returned.
                action.invoke();
                return;
            default:
                // No null checks guard this branch, so a null listener throws NullPointerException
                // before the snackbar is dismissed.
                Snackbar snackbar = (Snackbar) this.target;
                View.OnClickListener listener = (View.OnClickListener) this.callback;
                // The caller's listener runs first, then the snackbar is dismissed.
                listener.onClick(view);
                snackbar.dismiss();
                return;
        }
    }
}
