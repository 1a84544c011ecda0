package app.ui.listeners;

import android.widget.RadioGroup;

import com.priratra.ontap.orders.summary.bottomsheet.view.CreateOrderSummaryFilterBottomSheet;

/**
 * Forwards every radio change to the sheet with the checked id unchanged, including -1 when the
 * group is cleared.
 */
public final class FilterRadioListener implements RadioGroup.OnCheckedChangeListener {
    public final CreateOrderSummaryFilterBottomSheet sheet;

    public FilterRadioListener(CreateOrderSummaryFilterBottomSheet sheet2) {
        this.sheet = sheet2;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        int i2 = CreateOrderSummaryFilterBottomSheet.DEFAULT_FLAG;
        this.sheet.applySortSelection(i);
    }
}
