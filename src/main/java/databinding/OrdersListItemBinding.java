/*
 * Holds typed references to the views of one order card: labels and values for order id, dates,
 * status, total and account, plus a dots menu button, a see-details link, a divider and a spacer.
 * The constructor stores what it is given, and getRoot hands back the card.
 */
package databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.Space;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.priratra.ontap.uitoolkit.button.BFTextLink;

/** Binding of layout/order_item_view.xml, one card of the orders list. */
public final class OrdersListItemBinding implements ViewBinding {
    public final CardView rootView;
    /**
     * Kept as a bare View, so only generic View operations such as setVisibility are available on
     * it without a cast.
     */
    public final View itemCardDivider;
    public final TextView orderByBdrLabel;
    public final TextView orderDateLabel;
    public final ImageButton orderDotsButton;
    /**
     * A Space draws nothing; it only reserves room in the card layout.
     */
    public final Space orderSpace;
    public final TextView pocIdNumber;
    public final TextView pocIdText;
    public final BFTextLink seeDetailsTextView;
    public final TextView textViewAccountName;
    public final TextView textViewDeliveryDate;
    public final TextView textViewLabelDeliveryDate;
    public final TextView textViewLabelOrderId;
    public final TextView textViewLabelTotalValue;
    public final TextView textViewOrderNumber;
    public final TextView textViewPlacementDate;
    public final TextView textViewStatus;
    public final TextView textViewTotalValue;

    /**
     * Assigns every argument as given with no null checks, so a null passed here only surfaces
     * when a caller later touches that field.
     */
    public OrdersListItemBinding(CardView rootView, View itemCardDivider, TextView orderByBdrLabel,
            TextView orderDateLabel, ImageButton orderDotsButton, Space orderSpace, TextView pocIdNumber,
            TextView pocIdText, BFTextLink seeDetailsTextView, TextView textViewAccountName,
            TextView textViewDeliveryDate, TextView textViewLabelDeliveryDate, TextView textViewLabelOrderId,
            TextView textViewLabelTotalValue, TextView textViewOrderNumber, TextView textViewPlacementDate,
            TextView textViewStatus, TextView textViewTotalValue) {
        this.rootView = rootView;
        this.itemCardDivider = itemCardDivider;
        this.orderByBdrLabel = orderByBdrLabel;
        this.orderDateLabel = orderDateLabel;
        this.orderDotsButton = orderDotsButton;
        this.orderSpace = orderSpace;
        this.pocIdNumber = pocIdNumber;
        this.pocIdText = pocIdText;
        this.seeDetailsTextView = seeDetailsTextView;
        this.textViewAccountName = textViewAccountName;
        this.textViewDeliveryDate = textViewDeliveryDate;
        this.textViewLabelDeliveryDate = textViewLabelDeliveryDate;
        this.textViewLabelOrderId = textViewLabelOrderId;
        this.textViewLabelTotalValue = textViewLabelTotalValue;
        this.textViewOrderNumber = textViewOrderNumber;
        this.textViewPlacementDate = textViewPlacementDate;
        this.textViewStatus = textViewStatus;
        this.textViewTotalValue = textViewTotalValue;
    }

    @Override
    public CardView getRoot() {
        return rootView;
    }
}
