/*
 * Binds one account-details card. inflate creates the layout unattached and adds it to the parent
 * only when asked; bind then fetches the icon and then the name, throwing with the resource name
 * of the first one absent.
 */
package com.priratra.beesforce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priratra.beesforce.R;

/** View binding of layout/galri_bex_details_card_revamp: one card of the account details screen. */
public final class GalriBexDetailsCardRevampBinding implements ViewBinding {

    /**
     * Private, unlike the public view fields; callers reach the root only through getRoot.
     */
    private final LinearLayout rootView;

    public final ImageView detailsCardIcon;

    public final TextView detailsCardName;

    private GalriBexDetailsCardRevampBinding(LinearLayout rootView, ImageView detailsCardIcon, TextView detailsCardName) {
        this.rootView = rootView;
        this.detailsCardIcon = detailsCardIcon;
        this.detailsCardName = detailsCardName;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static GalriBexDetailsCardRevampBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.galri_bex_details_card_revamp, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static GalriBexDetailsCardRevampBinding bind(View rootView) {
        // id starts at the icon and moves to the name only after the icon is found, so the final
        // error names the lookup that failed.
        int id = R.id.details_card_icon;
        ImageView detailsCardIcon = ViewBindings.findChildViewById(rootView, id);
        if (detailsCardIcon != null) {
            id = R.id.details_card_name;
            TextView detailsCardName = ViewBindings.findChildViewById(rootView, id);
            if (detailsCardName != null) {
                // The root is cast to LinearLayout, so inflating another layout type into this
                // binding fails here.
                return new GalriBexDetailsCardRevampBinding((LinearLayout) rootView, detailsCardIcon, detailsCardName);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
