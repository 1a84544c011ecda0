/*
 * Click handler for an AlertDialog button that runs a supplied Kotlin action and then dismisses
 * that same dialog, so one listener does the button's work and closes the dialog.
 */
package app.dialogs;

import android.app.AlertDialog;
import android.view.View;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class DialogButtonClickListener implements View.OnClickListener {
    public final Function0 action;
    public final AlertDialog dialog;

    public DialogButtonClickListener(Function0 f, AlertDialog alertDialog) {
        this.action = f;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        Function0 function0 = this.action;
        Intrinsics.checkNotNullParameter(function0, "$f");
        AlertDialog alertDialog = this.dialog;
        Intrinsics.checkNotNullParameter(alertDialog, "$dialog");
        // The action runs before dismiss, so it still sees the dialog open; if the action throws,
        // dismiss is skipped and the dialog stays up.
        function0.invoke();
        alertDialog.dismiss();
    }
}
