/*
 * Holds a sheet's title, subtitle and single Button, each stored by the constructor for direct
 * field access.
 */
package ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** The view binding of layout/data_bottom_sheet; its caller looks the views up and hands them in. */
public final class DataBottomSheetBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    public final Button button;

    public final TextView subtitle;

    public final TextView title;

    /**
     * The root comes last here, after button, subtitle and title. Passing it first does not
     * compile, because Button and ConstraintLayout are different types.
     */
    public DataBottomSheetBinding(Button button, TextView subtitle, TextView title, ConstraintLayout rootView) {
        this.rootView = rootView;
        this.button = button;
        this.subtitle = subtitle;
        this.title = title;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
