/*
 * Writes a checkbox's new state into the primary origin filter held by the orders summary view
 * model, then asks the view model to recompute its filters. The current tab decides which flag of
 * the filter state is set: out for delivery, completed orders, or recent orders for any other tab.
 * The state object is changed in place and the LiveData is not set again here, so its observers
 * are not notified by the mutation alone.
 */
package app.ui.listeners;

import android.widget.CompoundButton;

import androidx.lifecycle.LiveData;

import app.orders5.OrderSummaryOriginFilterState;
import app.orders5.OrderSummaryType;

import com.priratra.ontap.orders.summary.bottomsheet.view.CreateOrderSummaryFilterBottomSheet;

import kotlin.jvm.internal.Intrinsics;

import orders.summary.viewmodel.OrdersSummaryViewModel;

public final class PrimaryFilterCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final CreateOrderSummaryFilterBottomSheet sheet;

    public PrimaryFilterCheckListener(CreateOrderSummaryFilterBottomSheet createOrderSummaryFilterBottomSheet) {
        this.sheet = createOrderSummaryFilterBottomSheet;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        CreateOrderSummaryFilterBottomSheet createOrderSummaryFilterBottomSheet = this.sheet;
        Intrinsics.checkNotNullParameter(createOrderSummaryFilterBottomSheet, "this$0");
        OrdersSummaryViewModel viewModel = createOrderSummaryFilterBottomSheet.getViewModel();
        // A null tab value matches neither constant and falls through to the recent orders branch.
        OrderSummaryType summaryType = (OrderSummaryType) viewModel.getTab().getValue();
        LiveData filters = viewModel.getPrimaryFilters();
        if (summaryType == OrderSummaryType.OUT_FOR_DELIVERY) {
            OrderSummaryOriginFilterState orderSummaryOriginFilterState = (OrderSummaryOriginFilterState) filters.getValue();
            // If the filters have no value yet, the new checked state is dropped, but
            // updateFilterState still runs.
            if (orderSummaryOriginFilterState != null) {
                orderSummaryOriginFilterState.outForDelivery = isChecked;
            }
        } else if (summaryType == OrderSummaryType.COMPLETED_ORDERS) {
            OrderSummaryOriginFilterState orderSummaryOriginFilterState2 = (OrderSummaryOriginFilterState) filters.getValue();
            if (orderSummaryOriginFilterState2 != null) {
                orderSummaryOriginFilterState2.completedOrders = isChecked;
            }
        } else {
            OrderSummaryOriginFilterState orderSummaryOriginFilterState3 = (OrderSummaryOriginFilterState) filters.getValue();
            if (orderSummaryOriginFilterState3 != null) {
                orderSummaryOriginFilterState3.recentOrders = isChecked;
            }
        }
        // Runs after every change, whether or not a flag was written.
        viewModel.updateFilterState();
    }
}
