/*
 * Holds the four text views of one order line, name, price, quantity and total, under the
 * ConstraintLayout root; the caller supplies them and getRoot returns the root typed as
 * ConstraintLayout.
 */
package databinding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Binding of layout/order_details_item.xml, one product row of an order's details. */
public final class OrderDetailsItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView itemName;
    public final TextView itemPrice;
    public final TextView itemQuantity;
    public final TextView itemTotalPrice;

    /**
     * Four TextView arguments of one type: the compiler cannot catch them in the wrong order.
     */
    public OrderDetailsItemBinding(ConstraintLayout rootView, TextView itemName, TextView itemPrice,
            TextView itemQuantity, TextView itemTotalPrice) {
        this.rootView = rootView;
        this.itemName = itemName;
        this.itemPrice = itemPrice;
        this.itemQuantity = itemQuantity;
        this.itemTotalPrice = itemTotalPrice;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
