/*
 * Inflates and binds the order search screen: tabs, a pager and a toolbar held as a nested
 * OrdersSearchToolbarBinding. bind looks the views up in order, stops at the first missing one by
 * letting missing throw, and hands the toolbar view to OrdersSearchToolbarBinding.bind, storing
 * what it returns.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.priratra.beesforce.R;

/**
 * View binding for layout/fragment_order_summary_search: the order search: toolbar, tabs and pages
 */
public final class OrderSummarySearchBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TabLayout tabs;
    public final OrdersSearchToolbarBinding toolbar;
    public final ViewPager2 viewPager;

    public OrderSummarySearchBinding(ConstraintLayout rootView, TabLayout tabs, OrdersSearchToolbarBinding toolbar, ViewPager2 viewPager) {
        this.rootView = rootView;
        this.tabs = tabs;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static OrderSummarySearchBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static OrderSummarySearchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here; attaching happens below through addView, so
        // parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_order_summary_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static OrderSummarySearchBinding bind(View rootView) {
        int id = 0;
        id = R.id.tabs;
        TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
        if (tabs == null) {
            return missing(rootView, id);
        }
        id = R.id.toolbar;
        // Looked up as a plain View because the field holds a binding, not the view; checking for
        // null before the nested bind means a missing toolbar is reported here under its own id.
        View toolbarView = ViewBindings.findChildViewById(rootView, id);
        if (toolbarView == null) {
            return missing(rootView, id);
        }
        // Runs before the pager lookup, so any exception from the nested bind surfaces before the
        // pager is checked.
        OrdersSearchToolbarBinding toolbar = OrdersSearchToolbarBinding.bind(toolbarView);
        id = R.id.viewPager;
        ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
        if (viewPager == null) {
            return missing(rootView, id);
        }
        return new OrderSummarySearchBinding((ConstraintLayout) rootView, tabs, toolbar, viewPager);
    }

    /**
     * Always throws; the return type only lets bind end a branch with return.
     */
    private static OrderSummarySearchBinding missing(View rootView, int id) {
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
