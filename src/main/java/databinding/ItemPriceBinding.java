/*
 * Holds the four text views of the price layout under its ConstraintLayout root; the caller finds
 * them and passes them in, and getRoot, typed as plain View, returns that root.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Binding of layout/item_price.xml: an item's prices and the line that describes them. */
public final class ItemPriceBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView originalPrice;
    public final TextView priceDescription;
    public final TextView priceSeparator;
    public final TextView promotionPrice;

    /**
     * All four TextView parameters share one type, so swapping two still compiles and only shows
     * up on screen.
     */
    public ItemPriceBinding(ConstraintLayout rootView, TextView originalPrice, TextView priceDescription,
                            TextView priceSeparator, TextView promotionPrice) {
        this.rootView = rootView;
        this.originalPrice = originalPrice;
        this.priceDescription = priceDescription;
        this.priceSeparator = priceSeparator;
        this.promotionPrice = promotionPrice;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
