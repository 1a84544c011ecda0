package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** The view binding of layout/custom_action_bar_header_view; its caller looks the views up and hands them in. */
public final class CustomActionBarHeaderBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    public final ImageView image;

    public final TextView title;

    public CustomActionBarHeaderBinding(ConstraintLayout rootView, ImageView image, TextView title) {
        this.rootView = rootView;
        this.image = image;
        this.title = title;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
