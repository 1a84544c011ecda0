/*
 * Writes the "updated at" line of the order summary list from an hour count, or clears it when the
 * count is null.
 */
package app.ui.callbacks;

import androidx.lifecycle.Observer;

import com.priratra.beesforce.R;
import com.priratra.ontap.orders.summary.view.fragment.OrderSummaryListFragment;

import kotlin.jvm.internal.Intrinsics;
import databinding.OrderSummaryListBinding;

public final class UpdatedAtTextObserver implements Observer {
    /**
     * Its binding is read on every change and must exist at that time.
     */
    public final OrderSummaryListFragment fragment;

    public UpdatedAtTextObserver(OrderSummaryListFragment orderSummaryListFragment) {
        this.fragment = orderSummaryListFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int differenceInHours;
        // The value is an hour difference; null is allowed and clears the text.
        Integer num = (Integer) obj;
        OrderSummaryListFragment orderSummaryListFragment = this.fragment;
        Intrinsics.checkNotNullParameter(orderSummaryListFragment, "this$0");
        OrderSummaryListBinding orderSummaryListBinding = orderSummaryListFragment.binding;
        Intrinsics.checkNotNull(orderSummaryListBinding);
        // Stays null when no count arrives, so the setText call below empties the view.
        String str = null;
        if (num != null) {
            differenceInHours = num.intValue();
            OrderSummaryListBinding orderSummaryListBinding2 = orderSummaryListFragment.binding;
            Intrinsics.checkNotNull(orderSummaryListBinding2);
            // The count fills the updated_at string resource; for example, 5 is passed as its
            // integer argument.
            str = orderSummaryListBinding2.getRoot().getContext().getString(R.string.updated_at, Integer.valueOf(differenceInHours));
            Intrinsics.checkNotNullExpressionValue(str, "binding.root.context.get\u2026fferenceInHours\n        )");
        }
        // Runs in both cases, so a null count replaces any earlier text.
        orderSummaryListBinding.syncDate.setText(str);
    }
}
