/*
 * Plain view binding for a KPI screen: it holds final references to the screen's views, including
 * an included header held as a SyncBinding. getRoot returns the outer NestedScrollView. It keeps
 * no rebind state, so whatever builds it only has to pass the views in constructor order.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.priratra.ontap.common.views.state.StateLayout;
import com.facebook.shimmer.ShimmerFrameLayout;

import ui.binding.SyncBinding;
import androidx.viewbinding.ViewBinding;

public final class KpiScreenBinding implements ViewBinding {
    public final ImageButton backButton;

    public final ComposeView composeView;

    public final ConstraintLayout contentLayout;

    public final NestedScrollView contentScrollView;

    public final SyncBinding includedHeader;

    public final RecyclerView recyclerView;

    public final NestedScrollView rootScrollView;

    public final ShimmerFrameLayout shimmerView;

    public final StateLayout stateLayout;

    /**
     * Parameter order is not field order. The two NestedScrollView arguments sit first and fifth,
     * so swapping them would compile and make getRoot return the inner scroll view.
     */
    public KpiScreenBinding(NestedScrollView rootScrollView, ImageButton backButton,
            SyncBinding includedHeader, ComposeView composeView,
            NestedScrollView contentScrollView, RecyclerView recyclerView,
            ShimmerFrameLayout shimmerView, ConstraintLayout contentLayout,
            StateLayout stateLayout) {
        this.rootScrollView = rootScrollView;
        this.backButton = backButton;
        this.includedHeader = includedHeader;
        this.composeView = composeView;
        this.contentScrollView = contentScrollView;
        this.recyclerView = recyclerView;
        this.shimmerView = shimmerView;
        this.contentLayout = contentLayout;
        this.stateLayout = stateLayout;
    }

    @Override
    public final View getRoot() {
        return rootScrollView;
    }
}
