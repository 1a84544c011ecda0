/*
 * Gives the orders list screen typed access to two titled order sections, each with its own
 * RecyclerView and StateLayout. It also exposes an overall no-orders state, a shimmer placeholder,
 * a sync date label, a nested scroll container and a go-up button. The root is a pull-to-refresh
 * layout and appears twice, as rootView and as refreshLayout. inflate builds the tree and passes
 * it to bind, which resolves eleven children in order and throws on the first one that is absent.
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
import com.simform.refresh.SSPullToRefreshLayout;

/**
 * View binding for layout/fragment_orders_list: the orders list: two sections of orders, their states and the go-up button
 */
public final class OrdersListBinding implements ViewBinding {
    /**
     * Pull-to-refresh root returned by getRoot; bind casts the passed view to this type, so the
     * layout's top element must be an SSPullToRefreshLayout.
     */
    public final SSPullToRefreshLayout rootView;
    public final TextView firstOrdersListTitle;
    public final StateLayout firstOrdersState;
    public final ImageButton goUpButton;
    public final StateLayout noOrdersState;
    /**
     * Holds the very same object as rootView; bind never searches for it but passes the cast root
     * a second time, so refresh handling and getRoot act on one view.
     */
    public final SSPullToRefreshLayout refreshLayout;
    public final TextView orderHistorySyncDate;
    public final NestedScrollView orderNestedScroll;
    public final ShimmerFrameLayout orderShimmer;
    public final RecyclerView recyclerviewFirstOrdersList;
    public final RecyclerView recyclerviewSecondOrdersList;
    public final TextView secondOrdersListTitle;
    public final StateLayout secondOrdersState;

    /**
     * Stores each argument without checking it; only bind guarantees non-null values, so a direct
     * caller must supply every view.
     */
    public OrdersListBinding(SSPullToRefreshLayout rootView, TextView firstOrdersListTitle, StateLayout firstOrdersState, ImageButton goUpButton, StateLayout noOrdersState, SSPullToRefreshLayout refreshLayout, TextView orderHistorySyncDate, NestedScrollView orderNestedScroll, ShimmerFrameLayout orderShimmer, RecyclerView recyclerviewFirstOrdersList, RecyclerView recyclerviewSecondOrdersList, TextView secondOrdersListTitle, StateLayout secondOrdersState) {
        this.rootView = rootView;
        this.firstOrdersListTitle = firstOrdersListTitle;
        this.firstOrdersState = firstOrdersState;
        this.goUpButton = goUpButton;
        this.noOrdersState = noOrdersState;
        this.refreshLayout = refreshLayout;
        this.orderHistorySyncDate = orderHistorySyncDate;
        this.orderNestedScroll = orderNestedScroll;
        this.orderShimmer = orderShimmer;
        this.recyclerviewFirstOrdersList = recyclerviewFirstOrdersList;
        this.recyclerviewSecondOrdersList = recyclerviewSecondOrdersList;
        this.secondOrdersListTitle = secondOrdersListTitle;
        this.secondOrdersState = secondOrdersState;
    }

    @Override
    public SSPullToRefreshLayout getRoot() {
        return rootView;
    }

    public static OrdersListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static OrdersListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attachment is done by hand rather than by the inflater; with a null parent and
        // attachToParent true, the call to addView fails.
        View root = inflater.inflate(R.layout.fragment_orders_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static OrdersListBinding bind(View rootView) {
        // id always names the view currently being sought, which is what missing reports; the
        // eleven lookups run in this fixed order and the first null ends bind.
        int id = 0;
        id = R.id.first_orders_list_title;
        TextView firstOrdersListTitle = ViewBindings.findChildViewById(rootView, id);
        if (firstOrdersListTitle == null) {
            return missing(rootView, id);
        }
        id = R.id.first_orders_state;
        StateLayout firstOrdersState = ViewBindings.findChildViewById(rootView, id);
        if (firstOrdersState == null) {
            return missing(rootView, id);
        }
        id = R.id.go_up_button;
        ImageButton goUpButton = ViewBindings.findChildViewById(rootView, id);
        if (goUpButton == null) {
            return missing(rootView, id);
        }
        id = R.id.no_orders_state;
        StateLayout noOrdersState = ViewBindings.findChildViewById(rootView, id);
        if (noOrdersState == null) {
            return missing(rootView, id);
        }
        id = R.id.order_history_sync_date;
        TextView orderHistorySyncDate = ViewBindings.findChildViewById(rootView, id);
        if (orderHistorySyncDate == null) {
            return missing(rootView, id);
        }
        id = R.id.order_nested_scroll;
        NestedScrollView orderNestedScroll = ViewBindings.findChildViewById(rootView, id);
        if (orderNestedScroll == null) {
            return missing(rootView, id);
        }
        id = R.id.order_shimmer;
        ShimmerFrameLayout orderShimmer = ViewBindings.findChildViewById(rootView, id);
        if (orderShimmer == null) {
            return missing(rootView, id);
        }
        id = R.id.recyclerview_first_orders_list;
        RecyclerView recyclerviewFirstOrdersList = ViewBindings.findChildViewById(rootView, id);
        if (recyclerviewFirstOrdersList == null) {
            return missing(rootView, id);
        }
        id = R.id.recyclerview_second_orders_list;
        RecyclerView recyclerviewSecondOrdersList = ViewBindings.findChildViewById(rootView, id);
        if (recyclerviewSecondOrdersList == null) {
            return missing(rootView, id);
        }
        id = R.id.second_orders_list_title;
        TextView secondOrdersListTitle = ViewBindings.findChildViewById(rootView, id);
        if (secondOrdersListTitle == null) {
            return missing(rootView, id);
        }
        id = R.id.second_orders_state;
        StateLayout secondOrdersState = ViewBindings.findChildViewById(rootView, id);
        if (secondOrdersState == null) {
            return missing(rootView, id);
        }
        // Argument order must match the constructor's parameter list exactly, since neighbouring
        // parameters share types (three TextViews, three StateLayouts, two RecyclerViews) and a
        // swap would still compile.
        return new OrdersListBinding((SSPullToRefreshLayout) rootView, firstOrdersListTitle, firstOrdersState, goUpButton, noOrdersState, (SSPullToRefreshLayout) rootView, orderHistorySyncDate, orderNestedScroll, orderShimmer, recyclerviewFirstOrdersList, recyclerviewSecondOrdersList, secondOrdersListTitle, secondOrdersState);
    }

    /**
     * Always throws NullPointerException carrying the resource name of the absent view; the return
     * type only lets bind use it in return statements.
     */
    private static OrdersListBinding missing(View rootView, int id) {
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
