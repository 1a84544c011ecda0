/*
 * Holds a visit flag's ConstraintLayout root, icon and description text, all passed in through the
 * constructor since there is no inflate or bind. getRoot returns the same root, typed as View.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding for layout/view_visit_flag, which VisitFlagView inflates into itself. */
public final class VisitFlagViewBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView icon;
    public final TextView description;

    public VisitFlagViewBinding(ConstraintLayout rootView, ImageView icon, TextView description) {
        this.rootView = rootView;
        this.icon = icon;
        this.description = description;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
