/*
 * Inflates and binds the order search results page: a list inside a nested scroll view, a go-up
 * button, a show-more button and a state layout, under a ConstraintLayout root. Both inflate
 * overloads end in bind, which checks five ids in turn, tracking the current one in id so missing
 * can name the first absent view before it throws. A returned binding therefore never has a null
 * field.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.priratra.beesforce.R;
import com.priratra.ontap.common.views.state.StateLayout;
import com.priratra.ontap.uitoolkit.button.BFButton;

/**
 * View binding for layout/fragment_order_summary_search_list: the order search results
 */
public final class OrderSummarySearchListBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageButton goUpButton;
    public final RecyclerView searchOrdersRecyclerview;
    public final BFButton showMoreButton;
    public final NestedScrollView searchScrollView;
    public final StateLayout stateLayout;

    public OrderSummarySearchListBinding(ConstraintLayout rootView, ImageButton goUpButton, RecyclerView searchOrdersRecyclerview, BFButton showMoreButton, NestedScrollView searchScrollView, StateLayout stateLayout) {
        this.rootView = rootView;
        this.goUpButton = goUpButton;
        this.searchOrdersRecyclerview = searchOrdersRecyclerview;
        this.showMoreButton = showMoreButton;
        this.searchScrollView = searchScrollView;
        this.stateLayout = stateLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * No parent: the inflated root is left unattached and without parent-made layout params.
     */
    public static OrderSummarySearchListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static OrderSummarySearchListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent is used only to build layout params; attaching is done by hand below and needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.fragment_order_summary_search_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static OrderSummarySearchListBinding bind(View rootView) {
        // The initial 0 is never read; each step sets id before its lookup so missing reports the
        // right name.
        int id = 0;
        id = R.id.go_up_button;
        ImageButton goUpButton = ViewBindings.findChildViewById(rootView, id);
        if (goUpButton == null) {
            // missing throws, so this return never completes; it keeps the compiler satisfied that
            // every path yields a binding.
            return missing(rootView, id);
        }
        id = R.id.search_orders_recyclerview;
        RecyclerView searchOrdersRecyclerview = ViewBindings.findChildViewById(rootView, id);
        if (searchOrdersRecyclerview == null) {
            return missing(rootView, id);
        }
        id = R.id.showMoreButton;
        BFButton showMoreButton = ViewBindings.findChildViewById(rootView, id);
        if (showMoreButton == null) {
            return missing(rootView, id);
        }
        id = R.id.search_scroll_view;
        NestedScrollView searchScrollView = ViewBindings.findChildViewById(rootView, id);
        if (searchScrollView == null) {
            return missing(rootView, id);
        }
        id = R.id.state_layout;
        StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
        if (stateLayout == null) {
            return missing(rootView, id);
        }
        // A root that is not a ConstraintLayout fails here with ClassCastException, after all five
        // lookups succeeded.
        return new OrderSummarySearchListBinding((ConstraintLayout) rootView, goUpButton, searchOrdersRecyclerview, showMoreButton, searchScrollView, stateLayout);
    }

    /**
     * Builds the message from the full resource name of id and throws; it never returns normally.
     */
    private static OrderSummarySearchListBinding missing(View rootView, int id) {
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
