package databinding;

import android.view.View;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** The view binding of layout/common_visit_type_item, merged into its VisitTypeItemView; its caller looks the views up and hands them in. */
public final class VisitTypeItemBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    public final AppCompatImageView imageView;

    public final AppCompatTextView subtitle;

    public final AppCompatTextView title;

    public VisitTypeItemBinding(ConstraintLayout rootView, AppCompatImageView imageView, AppCompatTextView subtitle, AppCompatTextView title) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.subtitle = subtitle;
        this.title = title;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
