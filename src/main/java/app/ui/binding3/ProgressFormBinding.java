/*
 * Binding shared by two layouts, chosen by constructor. Mode 1 wraps a form with a LinearLayout
 * container, a title, images, four section layouts and a progress area. Mode 0 wraps a
 * CoordinatorLayout screen with an image button, a text input, three ConstraintLayouts and three
 * text views. Fields are typed to common supertypes so both argument sets fit, and getRoot()
 * returns a different field in each mode.
 */
package app.ui.binding3;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBinding;

public final class ProgressFormBinding implements ViewBinding {
    // Each constructor wraps a different layout; getRoot() picks the root by this value.
    public final int mode;
    public final ConstraintLayout rootLayout;
    public final ViewGroup formContainer;
    public final TextView titleView;
    public final ImageView iconView;
    /**
     * Holds an ImageView in mode 1 and the EditText input in mode 0.
     */
    public final View inputView;
    public final ViewGroup progressContainer;
    /**
     * Holds a ProgressBar only in mode 1; in mode 0 it holds a ConstraintLayout.
     */
    public final View progressBar;
    public final TextView primaryText;
    public final TextView secondaryText;
    /** formContainer under the name that the ui.bindings view providers read. */
    public final ViewGroup containerLayout;
    /** The cs_button layout's label, description, hint and help sections; null in mode 0. */
    public final ConstraintLayout labelLayout;
    public final ConstraintLayout descriptionLayout;
    public final ConstraintLayout hintLayout;
    public final ConstraintLayout helpLayout;

    public ProgressFormBinding(
        ConstraintLayout rootLayout,
        LinearLayout formContainer,
        TextView titleView,
        ImageView iconView,
        ImageView inputView,
        ConstraintLayout labelLayout,
        ConstraintLayout descriptionLayout,
        ConstraintLayout hintLayout,
        ConstraintLayout helpLayout,
        LinearLayout progressContainer,
        ProgressBar progressBar,
        TextView primaryText,
        TextView secondaryText) {
        this.mode = 1;
        this.rootLayout = rootLayout;
        this.formContainer = formContainer;
        this.titleView = titleView;
        this.iconView = iconView;
        this.inputView = inputView;
        this.progressContainer = progressContainer;
        this.progressBar = progressBar;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        // Assigned the same object as formContainer, so both names always refer to one view.
        this.containerLayout = formContainer;
        this.labelLayout = labelLayout;
        this.descriptionLayout = descriptionLayout;
        this.hintLayout = hintLayout;
        this.helpLayout = helpLayout;
    }

    @Override
    public View getRoot() {
        switch (mode) {
            case 0:
                // In mode 0 the root is the CoordinatorLayout passed as formContainer, not
                // rootLayout. The cast holds because only the mode 0 constructor reaches this
                // branch.
                return (CoordinatorLayout) formContainer;
            default:
                return rootLayout;
        }
    }

    public ProgressFormBinding(
        CoordinatorLayout formContainer,
        ImageButton iconView,
        EditText inputView,
        ConstraintLayout rootLayout,
        ConstraintLayout progressContainer,
        ConstraintLayout progressBar,
        TextView titleView,
        TextView primaryText,
        TextView secondaryText) {
        this.mode = 0;
        this.formContainer = formContainer;
        this.iconView = iconView;
        this.inputView = inputView;
        this.rootLayout = rootLayout;
        this.progressContainer = progressContainer;
        this.progressBar = progressBar;
        this.titleView = titleView;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.containerLayout = formContainer;
        // Explicit nulls are needed because each final field must be assigned in every
        // constructor.
        this.labelLayout = null;
        this.descriptionLayout = null;
        this.hintLayout = null;
        this.helpLayout = null;
    }
}
