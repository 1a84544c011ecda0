/*
 * Binds the customer-support section, a ScrollView, to its twelve child views. bind looks the ids
 * up in a loop over one array, failing fast on the first missing one, and then casts each found
 * view to its field's type by position. The only inflate takes no parent, so the root is created
 * detached and the caller attaches it.
 */
package com.priratra.beesforce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.priratra.beesforce.R;

/**
 * View binding for layout/fragment_customer_support_bees_section: the support section's links
 * (new request, my requests, help center) and its grey contact box.
 */
public final class FragmentCustomerSupportBeesSectionBinding implements ViewBinding {
    public final ScrollView rootView;
    /**
     * Kept as a plain View, so any view type with this id is accepted without a cast.
     */
    public final View divider;
    public final TextView labelText;
    public final ProgressBar loadingViewMyRequests;
    public final TextView sectionBoxTelephone;
    public final TextView sectionBoxWhatsapp;
    public final LinearLayout sectionContainerMyRequests;
    public final LinearLayout sectionContentNewMessages;
    public final LinearLayout sectionGreyBox;
    public final TextView sectionTvHelpCenter;
    public final TextView sectionTvMyRequests;
    public final TextView sectionTvNewRequest;
    public final TextView titleText;

    private FragmentCustomerSupportBeesSectionBinding(ScrollView rootView, View divider, TextView labelText,
            ProgressBar loadingViewMyRequests, TextView sectionBoxTelephone, TextView sectionBoxWhatsapp,
            LinearLayout sectionContainerMyRequests, LinearLayout sectionContentNewMessages,
            LinearLayout sectionGreyBox, TextView sectionTvHelpCenter, TextView sectionTvMyRequests,
            TextView sectionTvNewRequest, TextView titleText) {
        this.rootView = rootView;
        this.divider = divider;
        this.labelText = labelText;
        this.loadingViewMyRequests = loadingViewMyRequests;
        this.sectionBoxTelephone = sectionBoxTelephone;
        this.sectionBoxWhatsapp = sectionBoxWhatsapp;
        this.sectionContainerMyRequests = sectionContainerMyRequests;
        this.sectionContentNewMessages = sectionContentNewMessages;
        this.sectionGreyBox = sectionGreyBox;
        this.sectionTvHelpCenter = sectionTvHelpCenter;
        this.sectionTvMyRequests = sectionTvMyRequests;
        this.sectionTvNewRequest = sectionTvNewRequest;
        this.titleText = titleText;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    public static FragmentCustomerSupportBeesSectionBinding inflate(LayoutInflater inflater) {
        // A null parent means the inflated root carries no parent layout params until it is added
        // somewhere.
        return bind(inflater.inflate(R.layout.fragment_customer_support_bees_section, null, false));
    }

    public static FragmentCustomerSupportBeesSectionBinding bind(View rootView) {
        // The order here fixes the indexes used in the constructor call below; inserting or moving
        // an id shifts every later cast. For example, putting a new id before labelText would make
        // views[1] that new view.
        int[] ids = {R.id.divider, R.id.labelText, R.id.loadingViewMyRequests, R.id.sectionBoxTelephone,
                R.id.sectionBoxWhatsapp, R.id.sectionContainerMyRequests, R.id.sectionContentNewMessages,
                R.id.sectionGreyBox, R.id.sectionTvHelpCenter, R.id.sectionTvMyRequests, R.id.sectionTvNewRequest,
                R.id.titleText};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // Each lookup is checked before the next, so at most one error is thrown, and it names
            // the first absent id in array order.
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                String missingId = rootView.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        // Casts run only after all lookups succeed; a view with the right id but another type
        // fails here with ClassCastException, not with the missing-view error.
        return new FragmentCustomerSupportBeesSectionBinding((ScrollView) rootView, views[0], (TextView) views[1],
                (ProgressBar) views[2], (TextView) views[3], (TextView) views[4], (LinearLayout) views[5],
                (LinearLayout) views[6], (LinearLayout) views[7], (TextView) views[8], (TextView) views[9],
                (TextView) views[10], (TextView) views[11]);
    }
}
