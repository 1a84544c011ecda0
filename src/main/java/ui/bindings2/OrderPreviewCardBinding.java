/*
 * Inflates the preview_card layout, optionally attaches it to a parent, then looks up ten child
 * ids in a fixed order and keeps typed references to eight of them plus the LinearLayout root. The
 * lookups are nested, and each level first stores the id it is about to check. The first lookup
 * that returns null therefore leaves its id behind, and the code after the chain turns that id
 * into a NullPointerException naming the resource. Only when all ten are found does control reach
 * the constructor; getRoot returns the LinearLayout root.
 */
package ui.bindings2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import com.priratra.beesforce.R;

public final class OrderPreviewCardBinding implements androidx.viewbinding.ViewBinding {
    public final LinearLayout root;
    public final TextView headerText;
    public final LinearLayout headerLayout;
    public final TextView orderIdText;
    public final TextView changeOrSelectionText;
    public final TextView deliveredOnText;
    public final AppCompatImageView statusIcon;
    public final TextView orderStatusText;
    public final TextView vendorNameText;
    /**
     * Parameters follow the child ids in alphabetical order, not the field order above; six of
     * them are TextViews, so a swapped pair compiles and binds the wrong text.
     */
    public OrderPreviewCardBinding(LinearLayout linearLayout, TextView textView, AppCompatImageView appCompatImageView, LinearLayout linearLayout2, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6) {
        this.root = linearLayout;
        this.headerText = textView;
        this.statusIcon = appCompatImageView;
        this.headerLayout = linearLayout2;
        this.orderIdText = textView2;
        this.changeOrSelectionText = textView3;
        this.deliveredOnText = textView4;
        this.orderStatusText = textView5;
        this.vendorNameText = textView6;
    }

    /**
     * The parent's layout params are used even when attachToParent is false. When attachToParent
     * is true, viewGroup must be non-null, and the view is added before its children are checked.
     * A missing child then still leaves it attached when the exception is thrown.
     */
    public static OrderPreviewCardBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Passing viewGroup lets the inflater build layout params from it, while false keeps
        // inflation from attaching; attaching, when asked for, is done by hand on the next line.
        View inflate = layoutInflater.inflate(R.layout.preview_card, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // The root is cast before any child check, so a preview_card whose root is not a
        // LinearLayout throws ClassCastException, after it has been attached when attachToParent
        // is true.
        LinearLayout linearLayout = (LinearLayout) inflate;
        // Each required child is checked in turn; the id of the first missing one is reported
        int missingViewId = R.id.headerOrderPreviewCard;
        TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.headerOrderPreviewCard);
        if (textView != null) {
            missingViewId = R.id.imageIconOrderStatus;
            AppCompatImageView statusIcon = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.imageIconOrderStatus);
            if (statusIcon != null) {
                missingViewId = R.id.imgViewIcon;
                // imgViewIcon and, further down, orderPreviewCard are only checked for presence;
                // no field keeps them.
                if ((AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.imgViewIcon) != null) {
                    missingViewId = R.id.linearHeaderOrderPreviewCard;
                    LinearLayout headerLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.linearHeaderOrderPreviewCard);
                    if (headerLayout != null) {
                        missingViewId = R.id.orderId;
                        TextView orderIdText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.orderId);
                        if (orderIdText != null) {
                            missingViewId = R.id.orderPreviewCard;
                            if ((CardView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.orderPreviewCard) != null) {
                                missingViewId = R.id.textViewChangeOrSelectionOrder;
                                TextView changeOrSelectionText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.textViewChangeOrSelectionOrder);
                                if (changeOrSelectionText != null) {
                                    missingViewId = R.id.textViewDeliveredOn;
                                    TextView deliveredOnText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.textViewDeliveredOn);
                                    if (deliveredOnText != null) {
                                        missingViewId = R.id.textViewOrderStatus;
                                        TextView orderStatusText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.textViewOrderStatus);
                                        if (orderStatusText != null) {
                                            missingViewId = R.id.textViewVendorName;
                                            TextView vendorNameText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.textViewVendorName);
                                            if (vendorNameText != null) {
                                                // Reached only when all ten lookups succeed;
                                                // linearLayout is the same object as inflate.
                                                return new OrderPreviewCardBinding(linearLayout, textView, statusIcon, headerLayout, orderIdText, changeOrSelectionText, deliveredOnText, orderStatusText, vendorNameText);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: with every view present except textViewOrderStatus, missingViewId holds
        // R.id.textViewOrderStatus when the chain ends, and the message reads Missing required
        // view with ID: followed by its package:id/textViewOrderStatus name.
        String missingId = inflate.getResources().getResourceName(missingViewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
