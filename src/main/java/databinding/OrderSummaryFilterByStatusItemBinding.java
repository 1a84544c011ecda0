/*
 * Stores the checkbox and label of a filter row under their ConstraintLayout root, as handed over
 * by the caller; nothing here finds views or wires the two together.
 */
package databinding;

import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.priratra.ontap.uitoolkit.button.BFCheckBox;

/**
 * View binding for layout/order_summary_filter_by_status_item: one status of the order summary's
 * status filter, a checkbox and its label.
 */
public final class OrderSummaryFilterByStatusItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    /**
     * A separate view from the label text below it, so the two are updated independently.
     */
    public final BFCheckBox checkBoxStatus;
    public final TextView textViewStatusFilter;

    public OrderSummaryFilterByStatusItemBinding(ConstraintLayout rootView, BFCheckBox checkBoxStatus,
            TextView textViewStatusFilter) {
        this.rootView = rootView;
        this.checkBoxStatus = checkBoxStatus;
        this.textViewStatusFilter = textViewStatusFilter;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
