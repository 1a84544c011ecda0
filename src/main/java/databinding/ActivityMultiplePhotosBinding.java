/*
 * Keeps the multiple-photos task screen's views in final fields. There is no inflate or bind
 * method, so the code calling the constructor finds every view. The constructor checks none of
 * them for null.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.priratra.ontap.common.carousel.CarouselViewPager;
import com.priratra.ontap.common.views.toolbar.BeesForceToolBar;
import com.priratra.ontap.uitoolkit.button.BFButton;

/**
 * View binding for layout/activity_multiple_photos, bound by MultiplePhotosTaskActivity itself.
 * contentView is the photos label (multiple_photos_label), titleView the task's title.
 */
public final class ActivityMultiplePhotosBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final FrameLayout containerConfirmation;
    public final ConstraintLayout containerTask;
    public final ConstraintLayout layout;
    public final CarouselViewPager carouselPager;
    public final TextView contentView;
    public final TextView titleView;
    public final BFButton panelButton;
    public final ScrollView scrollView;
    public final BeesForceToolBar toolBar;

    /**
     * Arguments are positional, and several share a type (four ConstraintLayouts, two TextViews).
     * Swapping two of them still compiles, so keep the argument order in step with the fields.
     */
    public ActivityMultiplePhotosBinding(ConstraintLayout rootView, FrameLayout containerConfirmation,
            ConstraintLayout containerTask, ConstraintLayout layout, CarouselViewPager carouselPager,
            TextView contentView, TextView titleView, BFButton panelButton, ScrollView scrollView,
            BeesForceToolBar toolBar) {
        this.rootView = rootView;
        this.containerConfirmation = containerConfirmation;
        this.containerTask = containerTask;
        this.layout = layout;
        this.carouselPager = carouselPager;
        this.contentView = contentView;
        this.titleView = titleView;
        this.panelButton = panelButton;
        this.scrollView = scrollView;
        this.toolBar = toolBar;
    }

    /**
     * Returns ConstraintLayout rather than View, so callers need no cast to use it as a layout.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
