/*
 * Holds the views of an action row that can come from either of two layouts. The constructor
 * overload that is called picks the layout and records it in layoutVariant.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ActionRowBinding implements ViewBinding {

    /**
     * Typed as View because the close and icon views have different classes in the two layouts.
     */
    public final View closeView;

    public final View iconView;

    public final TextView labelText;

    public final ConstraintLayout root;

    /**
     * Layout 1: the icon slot is a RecyclerView and the close slot a TextView.
     */
    public ActionRowBinding(ConstraintLayout root, RecyclerView iconView, TextView labelText, TextView closeView) {
        layoutVariant = 1;
        this.root = root;
        this.iconView = iconView;
        this.labelText = labelText;
        this.closeView = closeView;
    }

    /**
     * Layout 0: both the icon and close slots are ImageButtons.
     */
    public ActionRowBinding(ConstraintLayout root, ImageButton iconView, ImageButton closeView, TextView labelText) {
        layoutVariant = 0;
        this.root = root;
        this.iconView = iconView;
        this.closeView = closeView;
        this.labelText = labelText;
    }

    // Which of the two layouts this binding was created for
    public final int layoutVariant;

    @Override
    public View getRoot() {
        // Every branch returns root, so the variant never changes the result.
        switch (layoutVariant) {
            case 0:
                return root;
            case 1:
                return root;
            default:
                return root;
        }
    }
}
