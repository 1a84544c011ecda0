/*
 * Groups the credit limit panel's views, a progress bar and six text views plus a nested layout,
 * with the root ConstraintLayout kept apart. There is no inflate or bind here; the owner of the
 * inflated layout looks each view up and hands it to the constructor, and getRoot returns that
 * root unchanged.
 */
package databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** The view binding of layout/include_credit_limit; its caller looks the views up and hands them in. */
public final class IncludeCreditLimitBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    /**
     * Not the root: a nested ConstraintLayout of its own, distinct from rootView, which is what
     * getRoot returns.
     */
    public final ConstraintLayout financeLayout;

    public final ProgressBar progressBarLimitUsed;

    public final TextView textViewAvailableCredit;

    public final TextView textViewAvailableCreditTitle;

    public final TextView textViewEmptyState;

    public final TextView textViewLimitUsedPercentage;

    public final TextView textViewTotalLimit;

    public final TextView textViewUsedValue;

    /**
     * Takes the nine views positionally; same-typed arguments such as the six TextViews can be
     * swapped without any compile error, so callers must match this order.
     */
    public IncludeCreditLimitBinding(ConstraintLayout rootView, ConstraintLayout financeLayout, ProgressBar progressBarLimitUsed, TextView textViewAvailableCredit, TextView textViewAvailableCreditTitle, TextView textViewEmptyState, TextView textViewLimitUsedPercentage, TextView textViewTotalLimit, TextView textViewUsedValue) {
        this.rootView = rootView;
        this.financeLayout = financeLayout;
        this.progressBarLimitUsed = progressBarLimitUsed;
        this.textViewAvailableCredit = textViewAvailableCredit;
        this.textViewAvailableCreditTitle = textViewAvailableCreditTitle;
        this.textViewEmptyState = textViewEmptyState;
        this.textViewLimitUsedPercentage = textViewLimitUsedPercentage;
        this.textViewTotalLimit = textViewTotalLimit;
        this.textViewUsedValue = textViewUsedValue;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
