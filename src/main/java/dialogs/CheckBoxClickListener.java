/*
 * On click, reads the check box's current state and passes it as a Boolean to the stored action.
 * The action and check box are both checked for null first.
 */
package dialogs;

import android.view.View;

import com.priratra.ontap.common.views.dialog.CustomDialog;
import com.priratra.ontap.uitoolkit.button.BFCheckBox;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class CheckBoxClickListener implements View.OnClickListener {
    public final BFCheckBox checkBox;
    public final Function1 action;

    public CheckBoxClickListener(Function1 function1, BFCheckBox bFCheckBox) {
        this.action = function1;
        this.checkBox = bFCheckBox;
    }

    @Override
    public final void onClick(View view) {
        int dialogStable = CustomDialog.$stable;
        Function1 action = this.action;
        Intrinsics.checkNotNullParameter(action, "$action");
        BFCheckBox checkBox = this.checkBox;
        Intrinsics.checkNotNullParameter(checkBox, "$this_run");
        // The state is read at click time, so a ticked box gives Boolean.TRUE to the action.
        action.invoke(Boolean.valueOf(checkBox.isChecked()));
    }
}
