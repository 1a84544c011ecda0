/*
 * Handles a click for one of two captured pairs, chosen by mode: a BFDialog with an a_2 value, or
 * a MultiSelectOptionsField with a v_2 holder. Each branch casts the stored fields and passes each
 * captured value with its name to h_2.g before acting. A mode that does not match the target's
 * real type fails with ClassCastException at the cast.
 */
package action;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.priratra.ontap.uitoolkit.dialog.BFDialog;

import app.welnono.MultiSelectOptionsField;

import ki0.a_2;

import app.support.runtime.h_2;
import app.support.runtime.v_2;

public final class DialogClickHandler implements View.OnClickListener {
    // 0: dismiss the dialog and run the action; otherwise refresh the field and close its alert dialog.
    public final int mode;
    /**
     * Typed as Object so that one class can serve both pairings, and its real type must agree with
     * mode.
     */
    public final Object target;
    public final Object payload;

    public DialogClickHandler(Object target, int mode, Object payload) {
        this.mode = mode;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void onClick(View view) {
        int mode = this.mode;
        Object payload = this.payload;
        Object target = this.target;
        switch (mode) {
            case 0:
                DialogFragment fragment = (BFDialog) target;
                a_2 action = (a_2) payload;
                int selectionCount = BFDialog.INITIAL_VALUE;
                h_2.g(fragment, "this$0");
                h_2.g(action, "$action");
                // The fragment call comes before action.invoke(), so the action only runs after X0
                // has returned.
                fragment.X0(false, false);
                action.invoke();
                return;
            default:
                MultiSelectOptionsField field = (MultiSelectOptionsField) target;
                v_2 alertDialog = (v_2) payload;
                int selectedFlag = MultiSelectOptionsField.DEFAULT_INDEX;
                h_2.g(field, "this$0");
                h_2.g(alertDialog, "$alertDialog");
                // The chips are rendered before the dialog is dismissed.
                field.renderSelectedChips();
                Object dialog = alertDialog.a;
                // When the holder's a field is null, h_2.m is called with the field name and, if
                // it returns, throw null raises NullPointerException, so dismiss is never reached.
                if (dialog == null) {
                    h_2.m("alertDialog");
                    throw null;
                }
                ((AlertDialog) dialog).dismiss();
                return;
        }
    }
}
