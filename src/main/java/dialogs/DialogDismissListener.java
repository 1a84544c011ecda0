/*
 * On click, dismisses the stored CustomDialog and then runs the stored action, after null checks
 * on both.
 */
package dialogs;

import android.view.View;

import com.priratra.ontap.common.views.dialog.CustomDialog;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class DialogDismissListener implements View.OnClickListener {
    public final CustomDialog dialog;
    public final Function0 action;

    public DialogDismissListener(CustomDialog customDialog, Function0 function0) {
        this.dialog = customDialog;
        this.action = function0;
    }

    @Override
    public final void onClick(View view) {
        int dialogStable = CustomDialog.$stable;
        CustomDialog dialog = this.dialog;
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        Function0 action = this.action;
        Intrinsics.checkNotNullParameter(action, "$action");
        // The order matters: dismiss() returns before action.invoke() starts.
        dialog.dismiss();
        action.invoke();
    }
}
