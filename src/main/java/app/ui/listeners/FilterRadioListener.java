/*
 * Forwards each checked change in a radio group to the order summary filter sheet.
 */
package app.ui.listeners;

import android.widget.RadioGroup;

import com.priratra.ontap.orders.summary.bottomsheet.view.CreateOrderSummaryFilterBottomSheet;

public final class FilterRadioListener implements RadioGroup.OnCheckedChangeListener {
    public final CreateOrderSummaryFilterBottomSheet sheet;

    public FilterRadioListener(CreateOrderSummaryFilterBottomSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // checkedId is passed on unchanged; when the group's selection is cleared, Android reports
        // -1, and that value also reaches applySortSelection.
        this.sheet.applySortSelection(checkedId);
    }
}
