/*
 * Holds the four views of the visit justification's default content, so callers reach them as
 * fields instead of looking them up by id. The constructor only stores the views it is given, and
 * getRoot hands back the same ConstraintLayout passed in.
 */
package visitbinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout/fragment_visit_justification_default_content: the account's name and
 * whether the device is within GPS range of it.
 */
public final class VisitDefaultContentBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView gpsPinImage;
    public final TextView subtitleText;
    public final TextView titleText;

    /**
     * All four views are stored exactly as given, with no lookup or null check here.
     */
    public VisitDefaultContentBinding(ConstraintLayout rootView, ImageView gpsPinImage,
            TextView subtitleText, TextView titleText) {
        this.rootView = rootView;
        this.gpsPinImage = gpsPinImage;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
