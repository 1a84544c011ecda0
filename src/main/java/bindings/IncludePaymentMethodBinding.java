/*
 * Carries the views of layout/include_payment_method: a RecyclerView for the payment methods, a
 * text view and an empty-state text, under a private ConstraintLayout root. The constructor stores
 * what it is given without any lookup or check. getRoot returns that root typed as
 * ConstraintLayout, so callers need no cast.
 */
package bindings;

import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** The view binding of layout/include_payment_method; its caller looks the views up and hands them in. */
public final class IncludePaymentMethodBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    public final RecyclerView recyclerViewPaymentMethod;

    public final TextView textView3;

    public final TextView textViewEmptyState;

    public IncludePaymentMethodBinding(ConstraintLayout rootView, RecyclerView recyclerViewPaymentMethod, TextView textView3, TextView textViewEmptyState) {
        this.rootView = rootView;
        this.recyclerViewPaymentMethod = recyclerViewPaymentMethod;
        this.textView3 = textView3;
        this.textViewEmptyState = textViewEmptyState;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
