/*
 * Binds the today's-coins row. inflate creates the layout unattached, adds it to parent only when
 * asked, and passes it to bind, which resolves the current-coins text, the max-coins text and the
 * separator image in that order. A missing view stops the chain and throws a NullPointerException
 * naming its resource id.
 */
package com.priratra.beesforce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.priratra.beesforce.R;

/**
 * View binding for layout/coins_today: today's coins with the separator indicator.
 */
public final class CoinsTodayBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView txtCurrentCoins;
    public final TextView txtMaxCoins;
    public final ImageView imgSeparator;

    private CoinsTodayBinding(ConstraintLayout rootView, TextView txtCurrentCoins, TextView txtMaxCoins, ImageView imgSeparator) {
        this.rootView = rootView;
        this.txtCurrentCoins = txtCurrentCoins;
        this.txtMaxCoins = txtMaxCoins;
        this.imgSeparator = imgSeparator;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static CoinsTodayBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with false keeps its layout params without adding the view, so
        // parent.addView below is the only attach step.
        View root = inflater.inflate(R.layout.coins_today, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CoinsTodayBinding bind(View rootView) {
        // Updated before each lookup; if txt_max_coins is absent, id equals R.id.txt_max_coins
        // when control falls to the throw, so the message names that view.
        int id;
        id = R.id.txt_current_coins;
        TextView txtCurrentCoins = ViewBindings.findChildViewById(rootView, id);
        if (txtCurrentCoins != null) {
            id = R.id.txt_max_coins;
            TextView txtMaxCoins = ViewBindings.findChildViewById(rootView, id);
            if (txtMaxCoins != null) {
                id = R.id.img_separator;
                ImageView imgSeparator = ViewBindings.findChildViewById(rootView, id);
                if (imgSeparator != null) {
                    return new CoinsTodayBinding((ConstraintLayout) rootView, txtCurrentCoins, txtMaxCoins, imgSeparator);
                }
            }
        }
        // The resource name is built only on failure, so a successful bind makes no Resources
        // call.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
