package app.dialogs;

import android.app.AlertDialog;
import android.view.View;

import ki0.a_2;

public final class DialogButtonClickListener implements View.OnClickListener {
    public final a_2 action;
    public final AlertDialog dialog;

    public DialogButtonClickListener(a_2 f, AlertDialog alertDialog) {
        this.action = f;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        a_2 function0 = this.action;
        li0.h_2.g(function0, "$f");
        AlertDialog alertDialog = this.dialog;
        li0.h_2.g(alertDialog, "$dialog");
        // The action runs before the dismiss, so it still sees the open dialog; if it throws, the
        // dialog stays open.
        function0.invoke();
        alertDialog.dismiss();
    }
}
