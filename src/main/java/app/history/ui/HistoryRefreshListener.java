/*
 * Handles the swipe-to-refresh gesture on the history screen: it asks the fragment to reload
 * tickets, then hides the response message view found under the captured root view, if one exists.
 */
package app.history.ui;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.priratra.beesforce.R;
import com.dranero.android.crs.customview.InformationView;
import com.dranero.android.crs.features.history.ui.HistoryFragment;

public final class HistoryRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final HistoryFragment fragment;
    public final View view;

    /**
     * Arguments arrive view first and fragment second, the reverse of the field order.
     */
    public HistoryRefreshListener(View view, HistoryFragment historyFragment) {
        this.fragment = historyFragment;
        this.view = view;
    }

    @Override
    public final void onRefresh() {
        HistoryFragment historyFragment = this.fragment;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(historyFragment, "this$0");
        View view = this.view;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "$view");
        historyFragment.reloadTickets();
        // The message view is looked up again on every refresh; a layout without it yields null,
        // and the dismiss step is skipped.
        InformationView informationView = (InformationView) view.findViewById(R.id.responseMessageView);
        if (informationView != null) {
            informationView.dismiss();
        }
    }
}
