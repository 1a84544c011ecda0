/*
 * Holds a ConstraintLayout root with a button, an image placeholder and title and description
 * texts. The caller passes all of them in through the constructor, since the class has no inflate
 * or bind.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout/state_layout, the content that StateLayout inflates.
 */
public final class TaskActionType implements ViewBinding {
    public final ConstraintLayout rootView;
    public final Button stateButton;
    public final TextView stateDescriptionText;
    public final ImageView stateImagePlaceholder;
    public final TextView stateTitleText;

    public TaskActionType(ConstraintLayout rootView, Button stateButton, TextView stateDescriptionText,
            ImageView stateImagePlaceholder, TextView stateTitleText) {
        this.rootView = rootView;
        this.stateButton = stateButton;
        this.stateDescriptionText = stateDescriptionText;
        this.stateImagePlaceholder = stateImagePlaceholder;
        this.stateTitleText = stateTitleText;
    }

    /**
     * Returns the same object as rootView, typed as View.
     */
    @Override
    public View getRoot() {
        return rootView;
    }
}
