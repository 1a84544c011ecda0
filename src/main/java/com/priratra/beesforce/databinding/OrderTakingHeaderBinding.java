/*
 * Binds the order-taking header row to its title and description texts. inflate creates the layout
 * unattached and adds it to parent on request before calling bind. bind finds the title, then the
 * description, and throws naming the first absent id.
 */
package com.priratra.beesforce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priratra.beesforce.R;

/**
 * View binding for layout/order_taking_header: a product's title and its description line.
 */
public final class OrderTakingHeaderBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView galvaNixHeaderTitle;
    public final TextView galvaNixHeaderDescription;

    private OrderTakingHeaderBinding(LinearLayout rootView, TextView galvaNixHeaderTitle,
            TextView galvaNixHeaderDescription) {
        this.rootView = rootView;
        this.galvaNixHeaderTitle = galvaNixHeaderTitle;
        this.galvaNixHeaderDescription = galvaNixHeaderDescription;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static OrderTakingHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.order_taking_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static OrderTakingHeaderBinding bind(View rootView) {
        // Reassigned before the second lookup, so a missing description reports
        // galva_nix_header_description rather than the title.
        int id = R.id.galva_nix_header_title;
        TextView galvaNixHeaderTitle = ViewBindings.findChildViewById(rootView, id);
        if (galvaNixHeaderTitle != null) {
            id = R.id.galva_nix_header_description;
            TextView galvaNixHeaderDescription = ViewBindings.findChildViewById(rootView, id);
            if (galvaNixHeaderDescription != null) {
                // The root is cast to LinearLayout; a root of any other type raises
                // ClassCastException here.
                return new OrderTakingHeaderBinding((LinearLayout) rootView, galvaNixHeaderTitle,
                        galvaNixHeaderDescription);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
