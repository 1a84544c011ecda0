/*
 * Runnable that, when run, calls fullScroll on the TicketDetailsActivity's scroll view with the
 * int captured at construction, so the call can be posted and carried out later.
 */
package app.ticketdetails2;

import kotlin.jvm.internal.Intrinsics;
import androidx.core.widget.NestedScrollView;

import com.dranero.android.crs.features.ticketdetails.ui.TicketDetailsActivity;

public final class ScrollToPositionRunnable implements Runnable {
    public final TicketDetailsActivity activity;
    public final int scrollPosition;

    public ScrollToPositionRunnable(TicketDetailsActivity ticketDetailsActivity, int scrollPosition) {
        this.activity = ticketDetailsActivity;
        this.scrollPosition = scrollPosition;
    }

    public final void run() {
        TicketDetailsActivity ticketDetailsActivity = this.activity;
        int position = this.scrollPosition;
        // getScrollView() must return a NestedScrollView, or the cast on the next line throws
        // ClassCastException.
        Intrinsics.checkNotNullParameter(ticketDetailsActivity, "this$0");
        ((NestedScrollView) ticketDetailsActivity.getScrollView()).fullScroll(position);
    }
}
