/*
 * Carries the views of layout/include_lent_items as final fields: a card, a finance section, a
 * fridges image with its label and number, an empty-state text and a title. The caller finds each
 * view and passes it to the constructor, which stores them without checks. Nothing here reads or
 * changes a view.
 */
package bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** The view binding of layout/include_lent_items; its caller looks the views up and hands them in. */
public final class IncludeLentItemsBinding implements ViewBinding {

    /**
     * Private, unlike the other fields, so it is reached only through getRoot. getRoot narrows
     * ViewBinding's View return type to ConstraintLayout, so callers need no cast.
     */
    private final ConstraintLayout rootView;

    public final CardView cardView2;

    public final ConstraintLayout financeLayout;

    public final ImageView imageFridges;

    public final TextView textViewEmptyState;

    public final TextView textViewFridgesLabel;

    public final TextView textViewFridgesNumber;

    public final TextView textViewTitle;

    public IncludeLentItemsBinding(ConstraintLayout rootView, CardView cardView2, ConstraintLayout financeLayout, ImageView imageFridges, TextView textViewEmptyState, TextView textViewFridgesLabel, TextView textViewFridgesNumber, TextView textViewTitle) {
        this.rootView = rootView;
        this.cardView2 = cardView2;
        this.financeLayout = financeLayout;
        this.imageFridges = imageFridges;
        this.textViewEmptyState = textViewEmptyState;
        this.textViewFridgesLabel = textViewFridgesLabel;
        this.textViewFridgesNumber = textViewFridgesNumber;
        this.textViewTitle = textViewTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
