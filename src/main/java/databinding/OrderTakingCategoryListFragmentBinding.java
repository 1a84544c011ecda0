/*
 * Gives the category list screen typed access to its shimmer placeholder, its category
 * RecyclerView and its StateLayout. Both inflate overloads end in bind. bind looks up each view
 * under the root and either builds the binding or throws a NullPointerException that names the
 * first view it could not find.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.priratra.beesforce.R;
import com.priratra.ontap.common.views.state.StateLayout;

/**
 * View binding for layout/fragment_order_taking_category_list: the order taking category list
 */
public final class OrderTakingCategoryListFragmentBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ShimmerFrameLayout otCategoryShimmer;
    public final RecyclerView recyclerViewOrderCategory;
    public final StateLayout stateCategoryList;

    public OrderTakingCategoryListFragmentBinding(ConstraintLayout rootView, ShimmerFrameLayout otCategoryShimmer, RecyclerView recyclerViewOrderCategory, StateLayout stateCategoryList) {
        this.rootView = rootView;
        this.otCategoryShimmer = otCategoryShimmer;
        this.recyclerViewOrderCategory = recyclerViewOrderCategory;
        this.stateCategoryList = stateCategoryList;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static OrderTakingCategoryListFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static OrderTakingCategoryListFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach, so a non-null parent only supplies layout params;
        // the add is done by hand below, which needs a non-null parent whenever attachToParent is
        // true.
        View root = inflater.inflate(R.layout.fragment_order_taking_category_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static OrderTakingCategoryListFragmentBinding bind(View rootView) {
        // id tracks the last resource looked up so missing can name it; lookups stop at the first
        // failure, so if two views are absent only the earlier one in this order is reported.
        int id = 0;
        id = R.id.ot_category_shimmer;
        ShimmerFrameLayout otCategoryShimmer = ViewBindings.findChildViewById(rootView, id);
        if (otCategoryShimmer == null) {
            return missing(rootView, id);
        }
        id = R.id.recycler_view_order_category;
        RecyclerView recyclerViewOrderCategory = ViewBindings.findChildViewById(rootView, id);
        if (recyclerViewOrderCategory == null) {
            return missing(rootView, id);
        }
        id = R.id.state_category_list;
        StateLayout stateCategoryList = ViewBindings.findChildViewById(rootView, id);
        if (stateCategoryList == null) {
            return missing(rootView, id);
        }
        // The cast requires the layout's top element to be a ConstraintLayout; anything else
        // throws ClassCastException here.
        return new OrderTakingCategoryListFragmentBinding((ConstraintLayout) rootView, otCategoryShimmer, recyclerViewOrderCategory, stateCategoryList);
    }

    /**
     * The binding return type only lets failure branches be written as returns; the method always
     * throws, with a message built from the full resource name in package:id/name form.
     */
    private static OrderTakingCategoryListFragmentBinding missing(View rootView, int id) {
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
