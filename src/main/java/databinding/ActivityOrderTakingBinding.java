/*
 * Stores, in final fields, the order taking views that its caller has already found. There is no
 * inflate or bind, and nothing is checked for null.
 */
package databinding;

import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * View binding for layout/activity_order_taking: the order taking screen's close button, its
 * fragment container and toolbar.
 */
public final class ActivityOrderTakingBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView closeScreenButton;
    public final ConstraintLayout orderTakingLayout;
    public final FragmentContainerView orderTakingFragmentContainerView;
    public final MaterialToolbar orderTakingToolbar;

    /**
     * rootView and orderTakingLayout share a type, so passing them in swapped order still
     * compiles.
     */
    public ActivityOrderTakingBinding(ConstraintLayout rootView, ImageView closeScreenButton, ConstraintLayout orderTakingLayout, FragmentContainerView orderTakingFragmentContainerView, MaterialToolbar orderTakingToolbar) {
        this.rootView = rootView;
        this.closeScreenButton = closeScreenButton;
        this.orderTakingLayout = orderTakingLayout;
        this.orderTakingFragmentContainerView = orderTakingFragmentContainerView;
        this.orderTakingToolbar = orderTakingToolbar;
    }

    /**
     * Narrows the return type to ConstraintLayout, so callers can use layout methods without a
     * cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
