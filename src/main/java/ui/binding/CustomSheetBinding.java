/*
 * Holds a bottom sheet's views for its caller: a title, a description, default and extra texts,
 * and a dismiss area. Each is a public field set once by the constructor.
 */
package ui.binding;

import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** The view binding of layout/fragment_bottom_sheet; its caller looks the views up and hands them in. */
public final class CustomSheetBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    public final ConstraintLayout constraintLayoutDismiss;

    public final TextView textViewDefault;

    public final TextView textViewDescription;

    public final TextView textViewExtra;

    public final TextView textViewTitle;

    /**
     * After the root, the arguments arrive in alphabetical order. Four of them are TextViews, so
     * swapping two of them still compiles but binds the wrong text.
     */
    public CustomSheetBinding(ConstraintLayout rootView, ConstraintLayout constraintLayoutDismiss, TextView textViewDefault, TextView textViewDescription, TextView textViewExtra, TextView textViewTitle) {
        this.rootView = rootView;
        this.constraintLayoutDismiss = constraintLayoutDismiss;
        this.textViewDefault = textViewDefault;
        this.textViewDescription = textViewDescription;
        this.textViewExtra = textViewExtra;
        this.textViewTitle = textViewTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
