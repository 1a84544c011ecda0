/*
 * Supplies each tab's title when a TabLayoutMediator links tabs to the order summary pager: the
 * tab position indexes the adapter's summary types, and each type maps to a string resource read
 * through the adapter's context.
 */
package app.ui.callbacks;

import com.priratra.beesforce.R;
import com.priratra.ontap.orders.summary.view.fragment.OrderSummarySearchFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import kotlin.NoWhenBranchMatchedException;
import orders.summary.adapter.OrderSummaryPagerAdapter;
import app.orders5.OrderSummaryType;


/**
 * Names the order summary search tabs; `target` must be an OrderSummarySearchFragment. The
 * task continuation that was merged into this class stands in TabConfigListener2 (out).
 */
public final class TabConfigListener implements TabLayoutMediator.TabConfigurationStrategy {
    public final Object target;

    public TabConfigListener(Object obj) {
        this.target = obj;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int i) {
        // The cast fails with ClassCastException if target is not an OrderSummarySearchFragment.
        OrderSummarySearchFragment fragment = (OrderSummarySearchFragment) this.target;
        OrderSummaryPagerAdapter adapter = fragment.orderSummarySearchTabAdapter;
        // Position must fall within getSummaryTypes; for example, position 1 takes the second
        // type, so the list order sets the tab order.
        OrderSummaryType type = adapter.getSummaryTypes().get(i);
        int resId;
        switch (type) {
            case RECENT_ORDERS:
                resId = R.string.recent_orders;
                break;
            case OUT_FOR_DELIVERY:
                resId = R.string.out_for_delivery;
                break;
            case COMPLETED_ORDERS:
                resId = R.string.completed_orders;
                break;
            case ALL_ORDERS:
                resId = R.string.all_orders;
                break;
            default:
                // A type with no case throws rather than leaving the tab untitled.
                throw new NoWhenBranchMatchedException();
        }
        // Resolves the string through the adapter's context, not the tab's.
        String string = adapter.context.getString(resId);
        tab.setText(string);
    }
}
