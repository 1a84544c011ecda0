/*
 * Scroll listener for a FlexibleKpiFragment. It records a screen-opened event when the content is
 * scrolled to its very bottom, then registers a GoUpVisibilityListener on the fragment's scroll
 * view.
 */
package app.midalin.listeners;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.priratra.ontap.galribex.midalin.view.FlexibleKpiFragment;
import app.ui.binding.FlexibleKpiFragmentBinding;

public final class ScrollEndListener implements NestedScrollView.OnScrollChangeListener {
    public final FlexibleKpiFragment $fragment;

    public ScrollEndListener(FlexibleKpiFragment flexibleKpiFragment) {
        this.$fragment = flexibleKpiFragment;
    }

    @Override
    public final void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        FlexibleKpiFragment flexibleKpiFragment = this.$fragment;
        Intrinsics.checkNotNullParameter(flexibleKpiFragment, "this$0");
        Intrinsics.checkNotNullParameter(nestedScrollView, "view");
        View childAt = nestedScrollView.getChildAt(0);
        Integer childHeight = childAt == null ? null : Integer.valueOf(childAt.getMeasuredHeight());
        // bottomScrollY is the largest scroll offset, the child height minus the viewport height:
        // 3000 and 1000 give 2000. A missing child leaves it null, so no event fires.
        Integer bottomScrollY = childHeight == null ? null : Integer.valueOf(childHeight.intValue() - nestedScrollView.getMeasuredHeight());
        // Scrolled to the very bottom of the content
        if (bottomScrollY != null && scrollY == bottomScrollY.intValue()) {
            FlexibleKpiViewModel flexibleKpiViewModel = flexibleKpiFragment.flexibleKpiViewModel;
            // The view model must be assigned before scrolling reaches the bottom, or this throws
            // UninitializedPropertyAccessException.
            if (flexibleKpiViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("flexibleKpiViewModel");
                throw null;
            }
            flexibleKpiViewModel.trackScreenOpened();
        }
        FlexibleKpiFragmentBinding flexibleKpiFragmentBinding = flexibleKpiFragment.binding;
        Intrinsics.checkNotNull(flexibleKpiFragmentBinding);
        // This runs on every scroll event and creates a new GoUpVisibilityListener each time;
        // binding must be non-null here.
        flexibleKpiFragmentBinding.scrollView.setOnScrollChangeListener(new GoUpVisibilityListener(flexibleKpiFragment));
    }
}
