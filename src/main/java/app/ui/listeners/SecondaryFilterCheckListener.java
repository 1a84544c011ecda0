/*
 * Uses the same tab-to-flag mapping as PrimaryFilterCheckListener but writes into the view model's
 * secondary filters, so the two listeners keep separate flags for the same tab. Out for delivery,
 * completed orders, or recent orders for any other tab is the field set, and the state object is
 * changed in place rather than replaced. Afterwards updateFilterState is asked to recompute the
 * filters.
 */
package app.ui.listeners;

import android.widget.CompoundButton;

import androidx.lifecycle.LiveData;

import app.orders5.OrderSummaryOriginFilterState;
import app.orders5.OrderSummaryType;

import com.priratra.ontap.orders.summary.bottomsheet.view.CreateOrderSummaryFilterBottomSheet;

import kotlin.jvm.internal.Intrinsics;

import orders.summary.viewmodel.OrdersSummaryViewModel;

public final class SecondaryFilterCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final CreateOrderSummaryFilterBottomSheet sheet;

    public SecondaryFilterCheckListener(CreateOrderSummaryFilterBottomSheet createOrderSummaryFilterBottomSheet) {
        this.sheet = createOrderSummaryFilterBottomSheet;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        CreateOrderSummaryFilterBottomSheet createOrderSummaryFilterBottomSheet = this.sheet;
        Intrinsics.checkNotNullParameter(createOrderSummaryFilterBottomSheet, "this$0");
        OrdersSummaryViewModel viewModel = createOrderSummaryFilterBottomSheet.getViewModel();
        // When the tab has no value it is null, so the last branch writes recentOrders.
        OrderSummaryType summaryType = (OrderSummaryType) viewModel.getTab().getValue();
        LiveData filters = viewModel.getSecondaryFilters();
        if (summaryType == OrderSummaryType.OUT_FOR_DELIVERY) {
            OrderSummaryOriginFilterState orderSummaryOriginFilterState = (OrderSummaryOriginFilterState) filters.getValue();
            // A missing filter state skips the write but does not skip the recompute below.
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
        // Always called, including when the filter state was null and nothing was written.
        viewModel.updateFilterState();
    }
}
