/*
 * Holds the views of one delivery window row, so callers reach its icon, type, date, fee and
 * minimum-order views without repeated lookups. Instances come only from bind, because the
 * constructor is private. getRoot hands back the row's LinearLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.priratra.beesforce.R;

/** The view binding of layout/delivery_window_item, one delivery window of an account. */
public final class DeliveryWindowItemBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final ImageView deliveryIcon;

    public final TextView deliveryType;

    public final TextView deliveryDate;

    public final TextView deliveryFeeValue;

    public final TextView deliveryMinimumOrder;

    private DeliveryWindowItemBinding(LinearLayout rootView, ImageView deliveryIcon, TextView deliveryType, TextView deliveryDate, TextView deliveryFeeValue, TextView deliveryMinimumOrder) {
        this.rootView = rootView;
        this.deliveryIcon = deliveryIcon;
        this.deliveryType = deliveryType;
        this.deliveryDate = deliveryDate;
        this.deliveryFeeValue = deliveryFeeValue;
        this.deliveryMinimumOrder = deliveryMinimumOrder;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DeliveryWindowItemBinding bind(View rootView) {
        // The root must be a LinearLayout or the cast throws ClassCastException. Each child is
        // found by ID in the root's subtree, and nothing checks the result, so a missing ID leaves
        // that field null.
        return new DeliveryWindowItemBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.delivery_icon), rootView.findViewById(R.id.delivery_type),
                rootView.findViewById(R.id.delivery_date), rootView.findViewById(R.id.delivery_fee_value),
                rootView.findViewById(R.id.delivery_minimum_order));
    }
}
