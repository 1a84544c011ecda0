/*
 * Routes one observed value to one of two fragment screens, chosen by the kind fixed at
 * construction. For kind 0 a list change redraws three donut charts, reading each KPI fresh from
 * the fragment's view model. For kind 1 an Integer count fills a card's counter, arrow icon and
 * message. Both branches re-read the fragment's binding before every view step, so the observer
 * must only fire while that binding is set; otherwise the non-null checks throw.
 */
package app.quaterix.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import app.dashboard2.SyviRelModel;

import com.priratra.beesforce.R;
import com.priratra.ontap.quaterix.ui.QuateRixFragment;
import com.priratra.ontap.orders.summary.view.fragment.OrderSummaryFragment;
import com.priratra.ontap.uitoolkit.charts.DonutProgress;

import java.util.List;

import databinding.FragmentOrderSummaryBinding;

import ui.charts.ChartsBinding;

/**
 * kind picks the branch and fragment must match it: 0 a QuateRixFragment, 1 an
 * OrderSummaryFragment (the merged rewards-list observer is dropped: no caller reaches it). The constructor takes the
 * fragment first, unlike the other listeners here.
 */
public final class FragmentObserver implements Observer {

    /**
     * Selects the branch in onChanged. Values other than 0 and 1 match no case, so the switch does
     * nothing for them.
     */
    public final int kind;
    /**
     * Cast to the fragment type the kind expects on each change. A mismatched type throws
     * ClassCastException at that cast, not at construction.
     */
    public final Fragment fragment;

    public FragmentObserver(Fragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        Fragment fragment = this.fragment;
        switch (this.kind) {
            case 0:
                QuateRixFragment quateRixFragment = (QuateRixFragment) fragment;
                // The donuts take their values from the view model rather than from this list, so
                // a change here only triggers the redraw.
                List it = (List) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(quateRixFragment, "this$0");
                // Each of the three steps pairs one view-model KPI with its own donut. A null
                // binding makes the first check throw before any donut is updated.
                SyviRelModel syviRelModel = quateRixFragment.getViewModel().getTaskCompletionKpi();
                ChartsBinding chartsBinding = quateRixFragment.binding;
                kotlin.jvm.internal.Intrinsics.checkNotNull(chartsBinding);
                DonutProgress donutProgress = chartsBinding.tasksDoneDonutProgress;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(donutProgress, "binding.tasksDoneDonutProgress");
                quateRixFragment.updateDonutProgress(syviRelModel, donutProgress);
                SyviRelModel syviRelModel2 = quateRixFragment.getViewModel().getTaskEffectivenessKpi();
                ChartsBinding chartsBinding2 = quateRixFragment.binding;
                kotlin.jvm.internal.Intrinsics.checkNotNull(chartsBinding2);
                DonutProgress donutProgress2 = chartsBinding2.validatedTasksDonutProgress;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(donutProgress2, "binding.validatedTasksDonutProgress");
                quateRixFragment.updateDonutProgress(syviRelModel2, donutProgress2);
                SyviRelModel syviRelModel3 = quateRixFragment.getViewModel().getGpsComplianceKpi();
                ChartsBinding chartsBinding3 = quateRixFragment.binding;
                kotlin.jvm.internal.Intrinsics.checkNotNull(chartsBinding3);
                DonutProgress donutProgress3 = chartsBinding3.gpsDonutProgress;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(donutProgress3, "binding.gpsDonutProgress");
                quateRixFragment.updateDonutProgress(syviRelModel3, donutProgress3);
                return;
            case 1:
                OrderSummaryFragment orderSummaryFragment = (OrderSummaryFragment) fragment;
                // A null count fails the check below with an exception instead of showing a
                // number.
                Integer count = (Integer) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(orderSummaryFragment, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(count, "count");
                int intValue = count.intValue();
                FragmentOrderSummaryBinding fragmentOrderSummaryBinding = orderSummaryFragment.binding;
                kotlin.jvm.internal.Intrinsics.checkNotNull(fragmentOrderSummaryBinding);
                // The counter text is set for every count, including zero, before the icon and
                // message are chosen.
                fragmentOrderSummaryBinding.cardAccountWithoutOrders.countTextView.setText(String.valueOf(intValue));
                // Zero selects the green arrow and a fixed message. Any other value, for example 3
                // or even a negative number, takes the yellow path below.
                if (intValue == 0) {
                    FragmentOrderSummaryBinding fragmentOrderSummaryBinding2 = orderSummaryFragment.binding;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(fragmentOrderSummaryBinding2);
                    fragmentOrderSummaryBinding2.cardAccountWithoutOrders.icArrowAmountIndicator.setImageResource(R.drawable.ic_arrow_amount_indicator_green);
                    FragmentOrderSummaryBinding fragmentOrderSummaryBinding3 = orderSummaryFragment.binding;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(fragmentOrderSummaryBinding3);
                    fragmentOrderSummaryBinding3.cardAccountWithoutOrders.textMessageAmountWithoutOrder.setText(orderSummaryFragment.getString(R.string.order_summary_card_title_no_client_to_order));
                    return;
                }
                FragmentOrderSummaryBinding fragmentOrderSummaryBinding4 = orderSummaryFragment.binding;
                kotlin.jvm.internal.Intrinsics.checkNotNull(fragmentOrderSummaryBinding4);
                fragmentOrderSummaryBinding4.cardAccountWithoutOrders.icArrowAmountIndicator.setImageResource(R.drawable.ic_arrow_amount_indicator_yellow);
                FragmentOrderSummaryBinding fragmentOrderSummaryBinding5 = orderSummaryFragment.binding;
                kotlin.jvm.internal.Intrinsics.checkNotNull(fragmentOrderSummaryBinding5);
                // Only the plural form varies with the count, and no format arguments are passed.
                // The number itself appears only in the counter set above.
                fragmentOrderSummaryBinding5.cardAccountWithoutOrders.textMessageAmountWithoutOrder.setText(orderSummaryFragment.getResources().getQuantityString(R.plurals.order_summary_card_title, intValue));
                return;
        }
    }
}
