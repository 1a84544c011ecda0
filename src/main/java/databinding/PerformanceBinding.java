/*
 * Gives the performance screen typed access to a back button, a back-to-top button, a DalnoZo
 * view, a pillar TabLayout, a StateLayout, a RecyclerView and a NestedScrollView. inflate builds
 * the layout and hands it to bind. bind resolves seven children in a fixed order and throws a
 * NullPointerException naming the first one that is absent.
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
import com.google.android.material.tabs.TabLayout;
import com.priratra.beesforce.R;
import com.priratra.ontap.common.views.state.StateLayout;
import com.priratra.ontap.common.views.sync.DalnoZo;

/**
 * View binding for layout/fragment_performance: the performance pillars
 */
public final class PerformanceBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    /**
     * Bound from R.id.back_top_btn rather than an id matching the field name; search the layout by
     * that id when changing it.
     */
    public final ImageButton backTopButton;
    /**
     * Bound from R.id.bdr_performance_cs; the field name does not follow the id, so renaming
     * either side needs a look at bind.
     */
    public final DalnoZo dalnoZo;
    /**
     * Bound from R.id.imageButton_back, a separate view from backTopButton above.
     */
    public final ImageButton backButton;
    public final NestedScrollView nestedScrollViewRecyclerParent;
    public final RecyclerView recyclerPerformance;
    public final StateLayout stateItems;
    public final TabLayout tabPillars;

    public PerformanceBinding(ConstraintLayout rootView, ImageButton backTopButton, DalnoZo dalnoZo, ImageButton backButton, NestedScrollView nestedScrollViewRecyclerParent, RecyclerView recyclerPerformance, StateLayout stateItems, TabLayout tabPillars) {
        this.rootView = rootView;
        this.backTopButton = backTopButton;
        this.dalnoZo = dalnoZo;
        this.backButton = backButton;
        this.nestedScrollViewRecyclerParent = nestedScrollViewRecyclerParent;
        this.recyclerPerformance = recyclerPerformance;
        this.stateItems = stateItems;
        this.tabPillars = tabPillars;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static PerformanceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PerformanceBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the inflater only borrows parent's layout params; the
        // explicit addView below needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_performance, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PerformanceBinding bind(View rootView) {
        // id is overwritten before each of the seven lookups so missing reports the one that just
        // failed; when several are absent, the earliest in this order is the one named.
        int id = 0;
        id = R.id.back_top_btn;
        ImageButton backTopButton = ViewBindings.findChildViewById(rootView, id);
        if (backTopButton == null) {
            return missing(rootView, id);
        }
        id = R.id.bdr_performance_cs;
        DalnoZo dalnoZo = ViewBindings.findChildViewById(rootView, id);
        if (dalnoZo == null) {
            return missing(rootView, id);
        }
        id = R.id.imageButton_back;
        ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
        if (backButton == null) {
            return missing(rootView, id);
        }
        id = R.id.nested_scroll_view_recycler_parent;
        NestedScrollView nestedScrollViewRecyclerParent = ViewBindings.findChildViewById(rootView, id);
        if (nestedScrollViewRecyclerParent == null) {
            return missing(rootView, id);
        }
        id = R.id.recycler_performance;
        RecyclerView recyclerPerformance = ViewBindings.findChildViewById(rootView, id);
        if (recyclerPerformance == null) {
            return missing(rootView, id);
        }
        id = R.id.state_items;
        StateLayout stateItems = ViewBindings.findChildViewById(rootView, id);
        if (stateItems == null) {
            return missing(rootView, id);
        }
        id = R.id.tab_pillars;
        TabLayout tabPillars = ViewBindings.findChildViewById(rootView, id);
        if (tabPillars == null) {
            return missing(rootView, id);
        }
        // Reached only when every lookup succeeded; the root must be a ConstraintLayout or this
        // cast throws ClassCastException.
        return new PerformanceBinding((ConstraintLayout) rootView, backTopButton, dalnoZo, backButton, nestedScrollViewRecyclerParent, recyclerPerformance, stateItems, tabPillars);
    }

    /**
     * Always throws; it returns a binding type only so bind can write return missing(...).
     */
    private static PerformanceBinding missing(View rootView, int id) {
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
