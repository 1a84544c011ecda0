/*
 * Groups the payment status panel's views, a nested ConstraintLayout and four text views, under
 * the root ConstraintLayout. Nothing here inflates or searches; the caller supplies every view to
 * the constructor and getRoot returns the root it was given.
 */
package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** The view binding of layout/include_payment_status; its caller looks the views up and hands them in. */
public final class IncludePaymentStatusBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    public final ConstraintLayout financeLayout;

    public final TextView textViewEmptyState;

    public final TextView textViewPaymentStatus;

    public final TextView textViewTotalDebt;

    public final TextView textViewTotalDebtLabel;

    /**
     * All four TextView arguments share one type, so their order is checked only by the caller,
     * not by the compiler.
     */
    public IncludePaymentStatusBinding(ConstraintLayout rootView, ConstraintLayout financeLayout, TextView textViewEmptyState, TextView textViewPaymentStatus, TextView textViewTotalDebt, TextView textViewTotalDebtLabel) {
        this.rootView = rootView;
        this.financeLayout = financeLayout;
        this.textViewEmptyState = textViewEmptyState;
        this.textViewPaymentStatus = textViewPaymentStatus;
        this.textViewTotalDebt = textViewTotalDebt;
        this.textViewTotalDebtLabel = textViewTotalDebtLabel;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
