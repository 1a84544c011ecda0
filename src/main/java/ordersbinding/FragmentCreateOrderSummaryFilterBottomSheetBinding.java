/*
 * Holds typed references to the views of the order summary filter sheet. inflate loads the layout
 * and hands its root to bind. bind resolves each required child by id in a fixed order, then
 * either builds the binding or fails through missing. Every field is final and, after bind
 * succeeds, non-null. The root must be a ConstraintLayout because bind casts it.
 */
package ordersbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.priratra.beesforce.R;
import com.priratra.ontap.uitoolkit.button.BFButton;
import com.priratra.ontap.uitoolkit.button.BFCheckBox;
import com.priratra.ontap.uitoolkit.button.BFRadioButton;
import com.priratra.ontap.uitoolkit.button.BFTextLink;

/**
 * View binding for layout/fragment_create_order_summary_filter_bottom_sheet: the order summary filter sheet
 */
public final class FragmentCreateOrderSummaryFilterBottomSheetBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final BFButton applyOrderSummaryFilter;
    public final BFCheckBox bfCheckBoxOrderPlacedByBdr;
    public final BFCheckBox bfCheckBoxOrderPlacedByPoc;
    public final BFButton cancelOrderSummaryFilter;
    public final BFTextLink clearAllFilters;
    public final BFRadioButton deliveryDateClosest;
    /**
     * A ConstraintLayout Group sets the visibility of the views it references together; those
     * views are not its children.
     */
    public final Group groupOrderStatus;
    public final BFRadioButton orderDateNewest;
    public final RecyclerView recyclerViewCheckBox;
    public final RadioGroup sortByFilterRadioGroup;

    /**
     * Stores the references as given, without checks; bind is what guarantees each one is present.
     */
    public FragmentCreateOrderSummaryFilterBottomSheetBinding(ConstraintLayout rootView, BFButton applyOrderSummaryFilter, BFCheckBox bfCheckBoxOrderPlacedByBdr, BFCheckBox bfCheckBoxOrderPlacedByPoc, BFButton cancelOrderSummaryFilter, BFTextLink clearAllFilters, BFRadioButton deliveryDateClosest, Group groupOrderStatus, BFRadioButton orderDateNewest, RecyclerView recyclerViewCheckBox, RadioGroup sortByFilterRadioGroup) {
        this.rootView = rootView;
        this.applyOrderSummaryFilter = applyOrderSummaryFilter;
        this.bfCheckBoxOrderPlacedByBdr = bfCheckBoxOrderPlacedByBdr;
        this.bfCheckBoxOrderPlacedByPoc = bfCheckBoxOrderPlacedByPoc;
        this.cancelOrderSummaryFilter = cancelOrderSummaryFilter;
        this.clearAllFilters = clearAllFilters;
        this.deliveryDateClosest = deliveryDateClosest;
        this.groupOrderStatus = groupOrderStatus;
        this.orderDateNewest = orderDateNewest;
        this.recyclerViewCheckBox = recyclerViewCheckBox;
        this.sortByFilterRadioGroup = sortByFilterRadioGroup;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the layout params declared on the root in the XML are not applied.
     */
    public static FragmentCreateOrderSummaryFilterBottomSheetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentCreateOrderSummaryFilterBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so inflate returns the layout's own root and not the
        // parent; a non-null parent still supplies the root's layout params.
        View root = inflater.inflate(R.layout.fragment_create_order_summary_filter_bottom_sheet, parent, false);
        if (attachToParent) {
            // Attaching by hand keeps bind working on the layout's root. The parent must be
            // non-null when attachToParent is true, or this throws a NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view already inflated from this layout. findChildViewById searches the root's
     * descendants for each id.
     */
    public static FragmentCreateOrderSummaryFilterBottomSheetBinding bind(View rootView) {
        // id always holds the id being looked up, so missing can name the view that was absent.
        int id = 0;
        id = R.id.apply_order_summary_filter;
        BFButton applyOrderSummaryFilter = ViewBindings.findChildViewById(rootView, id);
        // The first absent view ends the lookups, so the order of the checks decides which id the
        // error names.
        if (applyOrderSummaryFilter == null) {
            return missing(rootView, id);
        }
        id = R.id.bf_check_box_order_placed_by_bdr;
        BFCheckBox bfCheckBoxOrderPlacedByBdr = ViewBindings.findChildViewById(rootView, id);
        if (bfCheckBoxOrderPlacedByBdr == null) {
            return missing(rootView, id);
        }
        id = R.id.bf_check_box_order_placed_by_poc;
        BFCheckBox bfCheckBoxOrderPlacedByPoc = ViewBindings.findChildViewById(rootView, id);
        if (bfCheckBoxOrderPlacedByPoc == null) {
            return missing(rootView, id);
        }
        id = R.id.cancel_order_summary_filter;
        BFButton cancelOrderSummaryFilter = ViewBindings.findChildViewById(rootView, id);
        if (cancelOrderSummaryFilter == null) {
            return missing(rootView, id);
        }
        id = R.id.clear_all_filters;
        BFTextLink clearAllFilters = ViewBindings.findChildViewById(rootView, id);
        if (clearAllFilters == null) {
            return missing(rootView, id);
        }
        id = R.id.delivery_date_closest;
        BFRadioButton deliveryDateClosest = ViewBindings.findChildViewById(rootView, id);
        if (deliveryDateClosest == null) {
            return missing(rootView, id);
        }
        id = R.id.group_order_status;
        Group groupOrderStatus = ViewBindings.findChildViewById(rootView, id);
        if (groupOrderStatus == null) {
            return missing(rootView, id);
        }
        id = R.id.order_date_newest;
        BFRadioButton orderDateNewest = ViewBindings.findChildViewById(rootView, id);
        if (orderDateNewest == null) {
            return missing(rootView, id);
        }
        id = R.id.recyclerView_checkBox;
        RecyclerView recyclerViewCheckBox = ViewBindings.findChildViewById(rootView, id);
        if (recyclerViewCheckBox == null) {
            return missing(rootView, id);
        }
        id = R.id.sort_by_filter_radio_group;
        RadioGroup sortByFilterRadioGroup = ViewBindings.findChildViewById(rootView, id);
        if (sortByFilterRadioGroup == null) {
            return missing(rootView, id);
        }
        // The cast throws a ClassCastException if the root is not a ConstraintLayout, even after
        // every child was found.
        return new FragmentCreateOrderSummaryFilterBottomSheetBinding((ConstraintLayout) rootView, applyOrderSummaryFilter, bfCheckBoxOrderPlacedByBdr, bfCheckBoxOrderPlacedByPoc, cancelOrderSummaryFilter, clearAllFilters, deliveryDateClosest, groupOrderStatus, orderDateNewest, recyclerViewCheckBox, sortByFilterRadioGroup);
    }

    /**
     * Declared to return the binding so callers can write return missing(...), but it always
     * throws instead.
     */
    private static FragmentCreateOrderSummaryFilterBottomSheetBinding missing(View rootView, int id) {
        // The full resource name has the form package:id/entry, which makes the message readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
