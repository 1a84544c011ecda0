package action;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.priratra.ontap.uitoolkit.dialog.BFDialog;

import ki0.a_2;

import app.support.runtime.h_2;

/**
 * Bound to one BFDialog and one action. The action runs only after the call on the dialog fragment
 * returns.
 */
public final class DialogDismissAction implements View.OnClickListener {
    public final BFDialog dialog;
    public final a_2 action;

    public DialogDismissAction(BFDialog dialog, a_2 action) {
        this.dialog = dialog;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        int initialValue = BFDialog.INITIAL_VALUE;
        DialogFragment fragment = dialog;
        h_2.g(fragment, "this$0");
        a_2 action = this.action;
        h_2.g(action, "$action");
        fragment.X0(false, false);
        // This runs last, so an exception from any call above stops the action from running.
        action.invoke();
    }
}
