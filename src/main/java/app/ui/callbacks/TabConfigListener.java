package app.ui.callbacks;

import com.priratra.beesforce.R;
import com.priratra.ontap.orders.summary.view.fragment.OrderSummarySearchFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import g10.y0_2;
import kotlin.NoWhenBranchMatchedException;
import ly.a_2;
import ly.i_2;
import ly.j;
import orders.summary.adapter.OrderSummaryPagerAdapter;
import app.orders5.OrderSummaryType;

import java.util.Objects;
import java.util.concurrent.ExecutorService;

/**
 * Serves two unrelated callbacks. `target` must be a `j` when `a` runs and an
 * OrderSummarySearchFragment when `onConfigureTab` runs.
 */
public final class TabConfigListener implements a_2, TabLayoutMediator.TabConfigurationStrategy {
    public final Object target;

    public TabConfigListener(Object obj) {
        this.target = obj;
    }

    @Override // ly.a_2
    public final Object a(i_2 task) {
        j completionSource = (j) this.target;
        ExecutorService executorService = y0_2.a;
        // A successful task forwards its result. Otherwise its exception is forwarded, and a null
        // exception throws NullPointerException here.
        if (task.n()) {
            completionSource.d(task.j());
        } else {
            Exception exception = task.i();
            Objects.requireNonNull(exception);
            completionSource.c(exception);
        }
        return null;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int i) {
        OrderSummarySearchFragment fragment = (OrderSummarySearchFragment) this.target;
        OrderSummaryPagerAdapter adapter = fragment.orderSummarySearchTabAdapter;
        // The tab position indexes the adapter's type list, so tabs and tabTypes must stay the
        // same length and order.
        OrderSummaryType type = adapter.tabTypes.get(i);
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
            // Reached only if an OrderSummaryType gains a value with no title mapped above.
            default:
                throw new NoWhenBranchMatchedException();
        }
        String string = adapter.context.getString(resId);
        tab.setText(string);
    }
}
