/*
 * Inflates or wraps the order summary screen: a CoordinatorLayout with an app bar, a nested card
 * binding, a floating action button, an expanded header, a search button, tabs and a ViewPager2.
 * bind checks the seven children in order, binding the included card through
 * CardAccountWithoutOrdersBinding. It stops at the first absent child by calling missing, which
 * throws. inflate always goes through bind, so a returned instance holds no null child.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.priratra.beesforce.R;
import com.priratra.ontap.uitoolkit.button.BFFloatingActionButton;

/**
 * View binding for layout/fragment_order_summary: the order summary: header card, tabs and pages
 */
public final class FragmentOrderSummaryBinding implements ViewBinding {
    public final CoordinatorLayout rootView;
    public final AppBarLayout appBar;
    /**
     * Nested binding for the included card, built from the included view rather than from this
     * root.
     */
    public final CardAccountWithoutOrdersBinding cardAccountWithoutOrders;
    public final BFFloatingActionButton fabGalvaNix;
    public final ConstraintLayout orderSummaryExpanded;
    public final ImageButton searchButtonOrders;
    public final TabLayout tabs;
    public final ViewPager2 viewPager;

    public FragmentOrderSummaryBinding(CoordinatorLayout rootView, AppBarLayout appBar, CardAccountWithoutOrdersBinding cardAccountWithoutOrders, BFFloatingActionButton fabGalvaNix, ConstraintLayout orderSummaryExpanded, ImageButton searchButtonOrders, TabLayout tabs, ViewPager2 viewPager) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.cardAccountWithoutOrders = cardAccountWithoutOrders;
        this.fabGalvaNix = fabGalvaNix;
        this.orderSummaryExpanded = orderSummaryExpanded;
        this.searchButtonOrders = searchButtonOrders;
        this.tabs = tabs;
        this.viewPager = viewPager;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static FragmentOrderSummaryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot is false, so the inflater only uses a non-null parent's layout parameters. The
     * root is attached by addView, which needs a non-null parent when attachToParent is true.
     */
    public static FragmentOrderSummaryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_order_summary, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentOrderSummaryBinding bind(View rootView) {
        int id = 0;
        id = R.id.appBar;
        AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
        if (appBar == null) {
            // missing never returns normally. Its return type only lets each failure be written as
            // a return, which ends bind at the first missing child.
            return missing(rootView, id);
        }
        id = R.id.card_account_without_orders;
        View cardAccountWithoutOrdersView = ViewBindings.findChildViewById(rootView, id);
        if (cardAccountWithoutOrdersView == null) {
            return missing(rootView, id);
        }
        // This is bound before the remaining lookups. Anything
        // CardAccountWithoutOrdersBinding.bind throws is raised before the floating button,
        // header, search button, tabs or pager are checked.
        CardAccountWithoutOrdersBinding cardAccountWithoutOrders = CardAccountWithoutOrdersBinding.bind(cardAccountWithoutOrdersView);
        id = R.id.fabGalvaNix;
        BFFloatingActionButton fabGalvaNix = ViewBindings.findChildViewById(rootView, id);
        if (fabGalvaNix == null) {
            return missing(rootView, id);
        }
        id = R.id.order_summary_expanded;
        ConstraintLayout orderSummaryExpanded = ViewBindings.findChildViewById(rootView, id);
        if (orderSummaryExpanded == null) {
            return missing(rootView, id);
        }
        id = R.id.search_button_orders;
        ImageButton searchButtonOrders = ViewBindings.findChildViewById(rootView, id);
        if (searchButtonOrders == null) {
            return missing(rootView, id);
        }
        id = R.id.tabs;
        TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
        if (tabs == null) {
            return missing(rootView, id);
        }
        id = R.id.viewPager;
        ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
        if (viewPager == null) {
            return missing(rootView, id);
        }
        // Casts the root to CoordinatorLayout, so a root of any other type throws
        // ClassCastException after all children were found.
        return new FragmentOrderSummaryBinding((CoordinatorLayout) rootView, appBar, cardAccountWithoutOrders, fabGalvaNix, orderSummaryExpanded, searchButtonOrders, tabs, viewPager);
    }

    /**
     * Turns the numeric id into its resource name for the message and always throws, so the
     * declared return value is never produced.
     */
    private static FragmentOrderSummaryBinding missing(View rootView, int id) {
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
