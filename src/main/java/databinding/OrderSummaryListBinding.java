/*
 * Inflates and binds one order summary tab whose root is itself the pull-to-refresh layout. The
 * inflate overloads lead to bind, which looks up eight child views one at a time, keeping the
 * current id in a single variable so that the shared missing helper can name whichever lookup
 * failed. missing always throws, so bind either returns a complete binding or none; the root is
 * stored twice, once as rootView and once as refreshLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.priratra.beesforce.R;
import com.priratra.ontap.common.views.state.StateLayout;
import com.priratra.ontap.uitoolkit.button.BFButton;
import com.priratra.ontap.uitoolkit.button.BFTextLink;
import com.simform.refresh.SSPullToRefreshLayout;

/**
 * View binding for layout/fragment_order_summary_list: one tab of the order summary
 */
public final class OrderSummaryListBinding implements ViewBinding {
    public final SSPullToRefreshLayout rootView;
    public final BFTextLink filterButton;
    public final ImageButton goUpButton;
    public final ShimmerFrameLayout shimmerContainer;
    /**
     * Always the same object as rootView: bind passes the root for both, so touching either one
     * affects the same layout.
     */
    public final SSPullToRefreshLayout refreshLayout;
    public final StateLayout stateLayout;
    public final TextView syncDate;
    public final NestedScrollView nestedScroll;
    public final RecyclerView orderSummaryList;
    public final BFButton showMoreButton;

    public OrderSummaryListBinding(SSPullToRefreshLayout rootView, BFTextLink filterButton, ImageButton goUpButton, ShimmerFrameLayout shimmerContainer, SSPullToRefreshLayout refreshLayout, StateLayout stateLayout, TextView syncDate, NestedScrollView nestedScroll, RecyclerView orderSummaryList, BFButton showMoreButton) {
        this.rootView = rootView;
        this.filterButton = filterButton;
        this.goUpButton = goUpButton;
        this.shimmerContainer = shimmerContainer;
        this.refreshLayout = refreshLayout;
        this.stateLayout = stateLayout;
        this.syncDate = syncDate;
        this.nestedScroll = nestedScroll;
        this.orderSummaryList = orderSummaryList;
        this.showMoreButton = showMoreButton;
    }

    @Override
    public SSPullToRefreshLayout getRoot() {
        return rootView;
    }

    /**
     * Same as the three-argument form with no parent: the root gets no layout params from a parent
     * and is not attached.
     */
    public static OrderSummaryListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static OrderSummaryListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against parent but with attach false lets the inflater build layout params
        // from parent while this method decides on adding; parent must be non-null when
        // attachToParent is true, since addView is called on it.
        View root = inflater.inflate(R.layout.fragment_order_summary_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static OrderSummaryListBinding bind(View rootView) {
        // The 0 is overwritten straight away; id always holds the id of the lookup just made,
        // which is what missing reports.
        int id = 0;
        id = R.id.filter_button;
        BFTextLink filterButton = ViewBindings.findChildViewById(rootView, id);
        if (filterButton == null) {
            // The return only satisfies the compiler: missing never returns, so the lookups after
            // this line are never reached once one fails.
            return missing(rootView, id);
        }
        id = R.id.go_up_button;
        ImageButton goUpButton = ViewBindings.findChildViewById(rootView, id);
        if (goUpButton == null) {
            return missing(rootView, id);
        }
        id = R.id.order_summary_list_shimmer_container;
        ShimmerFrameLayout shimmerContainer = ViewBindings.findChildViewById(rootView, id);
        if (shimmerContainer == null) {
            return missing(rootView, id);
        }
        id = R.id.order_summary_state_layout_fragment;
        StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
        if (stateLayout == null) {
            return missing(rootView, id);
        }
        id = R.id.order_summary_sync_date;
        TextView syncDate = ViewBindings.findChildViewById(rootView, id);
        if (syncDate == null) {
            return missing(rootView, id);
        }
        id = R.id.orders_summary_nested_scroll;
        NestedScrollView nestedScroll = ViewBindings.findChildViewById(rootView, id);
        if (nestedScroll == null) {
            return missing(rootView, id);
        }
        id = R.id.recyclerView;
        RecyclerView orderSummaryList = ViewBindings.findChildViewById(rootView, id);
        if (orderSummaryList == null) {
            return missing(rootView, id);
        }
        id = R.id.showMoreButton;
        BFButton showMoreButton = ViewBindings.findChildViewById(rootView, id);
        if (showMoreButton == null) {
            return missing(rootView, id);
        }
        // The root is cast and passed twice, as rootView and refreshLayout; a root that is not an
        // SSPullToRefreshLayout fails here with ClassCastException.
        return new OrderSummaryListBinding((SSPullToRefreshLayout) rootView, filterButton, goUpButton, shimmerContainer, (SSPullToRefreshLayout) rootView, stateLayout, syncDate, nestedScroll, orderSummaryList, showMoreButton);
    }

    /**
     * Declared to return the binding type so bind can write return missing(...), yet it always
     * throws a NullPointerException with the full resource name of id.
     */
    private static OrderSummaryListBinding missing(View rootView, int id) {
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
