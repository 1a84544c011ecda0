/*
 * Maps the order details layout onto one final field per view. Both inflate methods create the
 * view tree and pass its root to bind, which finds sixteen views by id in a fixed order. The first
 * id without a matching view ends binding through missing, which throws, so a binding returned by
 * bind never holds a null field.
 */
package sj;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.priratra.beesforce.R;
import com.priratra.ontap.uitoolkit.button.BFIconButton;

/**
 * View binding for layout/fragment_orders_details: one order's details
 */
public final class OrdersDetailsBinding implements ViewBinding {
    /**
     * The inflated root itself, returned by getRoot. The other fields are its descendants.
     */
    public final ConstraintLayout rootView;
    public final TextView cancellationReason;
    public final TextView channel;
    public final TextView deliveryDate;
    public final BFIconButton goUpButton;
    /**
     * Holds the order's item rows. This binding only finds the view and sets no adapter on it.
     */
    public final RecyclerView itemsList;
    public final NestedScrollView mainNestedScroll;
    public final TextView orderDate;
    public final TextView orderDiscounts;
    public final TextView orderNumber;
    public final TextView orderSubtotal;
    public final TextView orderTaxes;
    public final TextView orderTotal;
    public final TextView ordersStatus;
    public final TextView payment;
    public final TextView pocName;
    public final ImageButton summaryBackArrow;

    /**
     * Stores the views as given, without checking them. bind is the path that guarantees none is
     * null.
     */
    public OrdersDetailsBinding(ConstraintLayout rootView, TextView cancellationReason, TextView channel, TextView deliveryDate, BFIconButton goUpButton, RecyclerView itemsList, NestedScrollView mainNestedScroll, TextView orderDate, TextView orderDiscounts, TextView orderNumber, TextView orderSubtotal, TextView orderTaxes, TextView orderTotal, TextView ordersStatus, TextView payment, TextView pocName, ImageButton summaryBackArrow) {
        this.rootView = rootView;
        this.cancellationReason = cancellationReason;
        this.channel = channel;
        this.deliveryDate = deliveryDate;
        this.goUpButton = goUpButton;
        this.itemsList = itemsList;
        this.mainNestedScroll = mainNestedScroll;
        this.orderDate = orderDate;
        this.orderDiscounts = orderDiscounts;
        this.orderNumber = orderNumber;
        this.orderSubtotal = orderSubtotal;
        this.orderTaxes = orderTaxes;
        this.orderTotal = orderTotal;
        this.ordersStatus = ordersStatus;
        this.payment = payment;
        this.pocName = pocName;
        this.summaryBackArrow = summaryBackArrow;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static OrdersDetailsBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's layout attributes have no container to build params from, and
        // the view stays detached.
        return inflate(inflater, null, false);
    }

    public static OrdersDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with false gives the root params suited to parent without attaching it.
        // Attaching afterwards keeps root as the value handed to bind, since inflating with attach
        // set returns the parent. attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_orders_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static OrdersDetailsBinding bind(View rootView) {
        // id always holds the id being looked up, so a null lookup makes missing report exactly
        // that view. The starting 0 is overwritten before any use.
        int id = 0;
        id = R.id.cancellation_reason;
        TextView cancellationReason = ViewBindings.findChildViewById(rootView, id);
        if (cancellationReason == null) {
            return missing(rootView, id);
        }
        id = R.id.channel;
        TextView channel = ViewBindings.findChildViewById(rootView, id);
        if (channel == null) {
            return missing(rootView, id);
        }
        id = R.id.delivery_date;
        TextView deliveryDate = ViewBindings.findChildViewById(rootView, id);
        if (deliveryDate == null) {
            return missing(rootView, id);
        }
        id = R.id.go_up_button;
        // findChildViewById is generic, so a view found under this id but of another class fails
        // with ClassCastException at this assignment rather than returning null.
        BFIconButton goUpButton = ViewBindings.findChildViewById(rootView, id);
        if (goUpButton == null) {
            return missing(rootView, id);
        }
        id = R.id.items_list;
        RecyclerView itemsList = ViewBindings.findChildViewById(rootView, id);
        if (itemsList == null) {
            return missing(rootView, id);
        }
        id = R.id.mainNestedScroll;
        NestedScrollView mainNestedScroll = ViewBindings.findChildViewById(rootView, id);
        if (mainNestedScroll == null) {
            return missing(rootView, id);
        }
        id = R.id.order_date;
        TextView orderDate = ViewBindings.findChildViewById(rootView, id);
        if (orderDate == null) {
            return missing(rootView, id);
        }
        id = R.id.order_discounts;
        TextView orderDiscounts = ViewBindings.findChildViewById(rootView, id);
        if (orderDiscounts == null) {
            return missing(rootView, id);
        }
        id = R.id.order_number;
        TextView orderNumber = ViewBindings.findChildViewById(rootView, id);
        if (orderNumber == null) {
            return missing(rootView, id);
        }
        id = R.id.order_subtotal;
        TextView orderSubtotal = ViewBindings.findChildViewById(rootView, id);
        if (orderSubtotal == null) {
            return missing(rootView, id);
        }
        id = R.id.order_taxes;
        TextView orderTaxes = ViewBindings.findChildViewById(rootView, id);
        if (orderTaxes == null) {
            return missing(rootView, id);
        }
        id = R.id.order_total;
        TextView orderTotal = ViewBindings.findChildViewById(rootView, id);
        if (orderTotal == null) {
            return missing(rootView, id);
        }
        id = R.id.orders_status;
        TextView ordersStatus = ViewBindings.findChildViewById(rootView, id);
        if (ordersStatus == null) {
            return missing(rootView, id);
        }
        id = R.id.payment;
        TextView payment = ViewBindings.findChildViewById(rootView, id);
        if (payment == null) {
            return missing(rootView, id);
        }
        id = R.id.poc_name;
        TextView pocName = ViewBindings.findChildViewById(rootView, id);
        if (pocName == null) {
            return missing(rootView, id);
        }
        id = R.id.summary_back_arrow;
        ImageButton summaryBackArrow = ViewBindings.findChildViewById(rootView, id);
        if (summaryBackArrow == null) {
            return missing(rootView, id);
        }
        // Reached only when all sixteen lookups succeed. The cast throws ClassCastException if the
        // layout's root is not a ConstraintLayout.
        return new OrdersDetailsBinding((ConstraintLayout) rootView, cancellationReason, channel, deliveryDate, goUpButton, itemsList, mainNestedScroll, orderDate, orderDiscounts, orderNumber, orderSubtotal, orderTaxes, orderTotal, ordersStatus, payment, pocName, summaryBackArrow);
    }

    private static OrdersDetailsBinding missing(View rootView, int id) {
        // getResourceName gives the full package:type/entry name for the message, and throws
        // Resources.NotFoundException if the id is unknown to these resources. The return type
        // only lets bind return the result, since this method always throws.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
