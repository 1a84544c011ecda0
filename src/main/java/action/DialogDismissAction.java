/*
 * Click listener that dismisses a BFDialog and then runs a Kotlin Function0, both fixed at
 * construction.
 */
package action;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.priratra.ontap.uitoolkit.dialog.BFDialog;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class DialogDismissAction implements View.OnClickListener {
    public final BFDialog dialog;
    public final Function0<?> action;

    public DialogDismissAction(BFDialog dialog, Function0<?> action) {
        this.dialog = dialog;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        DialogFragment fragment = dialog;
        // Both captured values are checked before anything happens, so a null dialog or action
        // throws before any dismissal.
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Function0<?> action = this.action;
        Intrinsics.checkNotNullParameter(action, "$action");
        // dismiss() is requested first, so the action runs after the dialog has begun closing.
        fragment.dismiss();
        action.invoke();
    }
}
