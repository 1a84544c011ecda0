/*
 * Binding for a row made of a ConstraintLayout root and one check box, built either directly or
 * from an inflated view through bind().
 */
package app.ui.binding3;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.priratra.beesforce.R;
import com.priratra.ontap.uitoolkit.button.BFCheckBox;

import androidx.viewbinding.ViewBinding;

public final class CheckBoxRowBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final BFCheckBox checkBox;

    public CheckBoxRowBinding(ConstraintLayout rootLayout, BFCheckBox checkBox) {
        this.rootLayout = rootLayout;
        this.checkBox = checkBox;
    }

    /** Binds item_multiple_answer's row: its root layout and the check box in it. */
    public static CheckBoxRowBinding bind(View rootView) {
        // rootView must itself be a ConstraintLayout. The findViewById result is not checked, so a
        // layout without check_box gives a binding with a null checkBox rather than an error.
        return new CheckBoxRowBinding((ConstraintLayout) rootView, rootView.findViewById(R.id.check_box));
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }
}
