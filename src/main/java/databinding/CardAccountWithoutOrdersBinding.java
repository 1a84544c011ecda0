/*
 * Builds and holds the views of the card that counts accounts without orders, from
 * layout/card_account_without_orders. inflate makes the view tree and passes its root to bind.
 * bind finds four required children one after another and hands them to the constructor. Any
 * missing child ends binding with an exception that names it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.priratra.beesforce.R;

/**
 * View binding for layout/card_account_without_orders: the card counting accounts without orders
 */
public final class CardAccountWithoutOrdersBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView countTextView;
    public final ImageView icArrowAmountIndicator;
    public final ImageView icArrowSeeDetails;
    public final TextView textMessageAmountWithoutOrder;

    public CardAccountWithoutOrdersBinding(ConstraintLayout rootView, TextView countTextView, ImageView icArrowAmountIndicator, ImageView icArrowSeeDetails, TextView textMessageAmountWithoutOrder) {
        this.rootView = rootView;
        this.countTextView = countTextView;
        this.icArrowAmountIndicator = icArrowAmountIndicator;
        this.icArrowSeeDetails = icArrowSeeDetails;
        this.textMessageAmountWithoutOrder = textMessageAmountWithoutOrder;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static CardAccountWithoutOrdersBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CardAccountWithoutOrdersBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.card_account_without_orders, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each step reassigns id before its lookup and returns through missing on the first null, so
     * the message names the first absent view in this order. For example, if ic_arrow_see_details
     * and the message text are both missing, the count and the amount arrow are found and the
     * third lookup fails. ic_arrow_see_details is reported, and the fourth lookup never runs.
     */
    public static CardAccountWithoutOrdersBinding bind(View rootView) {
        int id = 0;
        id = R.id.count_text_view;
        TextView countTextView = ViewBindings.findChildViewById(rootView, id);
        if (countTextView == null) {
            return missing(rootView, id);
        }
        id = R.id.ic_arrow_amount_indicator;
        // findChildViewById is generic, so a view of another type under this id makes the
        // assignment throw ClassCastException.
        ImageView icArrowAmountIndicator = ViewBindings.findChildViewById(rootView, id);
        if (icArrowAmountIndicator == null) {
            return missing(rootView, id);
        }
        id = R.id.ic_arrow_see_details;
        ImageView icArrowSeeDetails = ViewBindings.findChildViewById(rootView, id);
        if (icArrowSeeDetails == null) {
            return missing(rootView, id);
        }
        id = R.id.text_message_amount_without_order;
        TextView textMessageAmountWithoutOrder = ViewBindings.findChildViewById(rootView, id);
        if (textMessageAmountWithoutOrder == null) {
            return missing(rootView, id);
        }
        return new CardAccountWithoutOrdersBinding((ConstraintLayout) rootView, countTextView, icArrowAmountIndicator, icArrowSeeDetails, textMessageAmountWithoutOrder);
    }

    /**
     * Always throws, so its declared return type is never produced. It exists so that each check
     * in bind can be a one-line return.
     */
    private static CardAccountWithoutOrdersBinding missing(View rootView, int id) {
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
