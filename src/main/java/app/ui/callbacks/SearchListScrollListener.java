package app.ui.callbacks;

import android.view.View;

import com.priratra.ontap.orders.summary.view.fragment.OrderSummarySearchListFragment;

import kotlin.jvm.internal.Intrinsics;
import databinding.OrderSummarySearchListBinding;

/**
 * The scroll positions are not read. Any scroll event installs a new SearchGoUpButtonScrollListener
 * on the search scroll view, replacing the single listener the view holds.
 */
public final class SearchListScrollListener implements View.OnScrollChangeListener {
    public final OrderSummarySearchListFragment fragment;

    public SearchListScrollListener(OrderSummarySearchListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        OrderSummarySearchListFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        OrderSummarySearchListBinding binding = fragment.getBinding();
        Intrinsics.checkNotNull(binding);
        // Attaches the inner scroll listener to the search scroll view on every scroll event.
        SearchGoUpButtonScrollListener listener = new SearchGoUpButtonScrollListener(fragment);
        binding.searchScrollView.setOnScrollChangeListener(listener);
    }
}
