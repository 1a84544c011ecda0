/*
 * Gives the paged item list screen typed access to its shimmer placeholder, pagination progress
 * text, StateLayout, show-more BFButton and item RecyclerView. inflate builds the view tree from
 * the layout and hands it to bind. bind resolves the five children in a fixed order and either
 * returns a binding with no null field or throws on the first absent view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.priratra.beesforce.R;
import com.priratra.ontap.common.views.state.StateLayout;
import com.priratra.ontap.uitoolkit.button.BFButton;

/**
 * View binding for layout/fragment_order_taking_item_list: the order taking item list
 */
public final class OrderTakingItemListBinding implements ViewBinding {
    /**
     * Returned by getRoot and filled by a cast in bind, so the layout's top element must be a
     * ConstraintLayout.
     */
    public final ConstraintLayout rootView;
    public final ShimmerFrameLayout otListShimmer;
    public final TextView otPaginationProgressText;
    public final StateLayout otProductsStateLayoutFragment;
    public final BFButton otShowMoreButton;
    public final RecyclerView recyclerViewOrderItem;

    public OrderTakingItemListBinding(ConstraintLayout rootView, ShimmerFrameLayout otListShimmer, TextView otPaginationProgressText, StateLayout otProductsStateLayoutFragment, BFButton otShowMoreButton, RecyclerView recyclerViewOrderItem) {
        this.rootView = rootView;
        this.otListShimmer = otListShimmer;
        this.otPaginationProgressText = otPaginationProgressText;
        this.otProductsStateLayoutFragment = otProductsStateLayoutFragment;
        this.otShowMoreButton = otShowMoreButton;
        this.recyclerViewOrderItem = recyclerViewOrderItem;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so nothing is attached and no container's layout params apply; the
     * caller must add getRoot to a hierarchy itself.
     */
    public static OrderTakingItemListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static OrderTakingItemListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach even when parent is given, so parent only shapes
        // layout params; the explicit addView below needs a non-null parent whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_order_taking_item_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static OrderTakingItemListBinding bind(View rootView) {
        // The initial zero is overwritten before first use; each step reassigns id before its
        // lookup so that a failure reports the right name.
        int id = 0;
        id = R.id.ot_list_shimmer;
        ShimmerFrameLayout otListShimmer = ViewBindings.findChildViewById(rootView, id);
        if (otListShimmer == null) {
            return missing(rootView, id);
        }
        id = R.id.ot_pagination_progress_text;
        TextView otPaginationProgressText = ViewBindings.findChildViewById(rootView, id);
        if (otPaginationProgressText == null) {
            return missing(rootView, id);
        }
        id = R.id.ot_products_state_layout_fragment;
        StateLayout otProductsStateLayoutFragment = ViewBindings.findChildViewById(rootView, id);
        if (otProductsStateLayoutFragment == null) {
            return missing(rootView, id);
        }
        id = R.id.ot_show_more_button;
        BFButton otShowMoreButton = ViewBindings.findChildViewById(rootView, id);
        if (otShowMoreButton == null) {
            return missing(rootView, id);
        }
        id = R.id.recycler_view_order_item;
        RecyclerView recyclerViewOrderItem = ViewBindings.findChildViewById(rootView, id);
        if (recyclerViewOrderItem == null) {
            return missing(rootView, id);
        }
        // Reached only when all five lookups succeeded; the root passed in is both the view
        // searched above and the object cast here.
        return new OrderTakingItemListBinding((ConstraintLayout) rootView, otListShimmer, otPaginationProgressText, otProductsStateLayoutFragment, otShowMoreButton, recyclerViewOrderItem);
    }

    /**
     * Always throws; the return type exists only so callers can write return missing(...).
     * getResourceName turns the numeric id into a readable package:id/name string for the message.
     */
    private static OrderTakingItemListBinding missing(View rootView, int id) {
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
