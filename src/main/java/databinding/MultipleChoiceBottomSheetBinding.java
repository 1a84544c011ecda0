/*
 * Holds the bottom sheet's choices container, title, description and drag bar under its
 * ConstraintLayout root; the constructor just stores what the caller finds and passes in.
 */
package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout/multiple_choice_bottom_sheet.
 */
public final class MultipleChoiceBottomSheetBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    /**
     * A LinearLayout rather than a list widget, so choices are child views added to it directly.
     */
    public final LinearLayout choices;
    public final TextView description;
    public final TextView title;
    public final ImageView dragBar;

    public MultipleChoiceBottomSheetBinding(ConstraintLayout rootView, LinearLayout choices,
            TextView description, TextView title, ImageView dragBar) {
        this.rootView = rootView;
        this.choices = choices;
        this.description = description;
        this.title = title;
        this.dragBar = dragBar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
