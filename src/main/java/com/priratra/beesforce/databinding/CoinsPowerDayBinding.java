/*
 * Holds direct references to the six views of the power-day coin row, so callers avoid repeated
 * lookups. inflate builds the layout without attaching it, adds it to the parent itself only on
 * request, and then hands the root to bind. bind finds each child by id in a fixed order and
 * either returns a filled binding or throws, naming the first id it could not find. The fields are
 * set once in the private constructor and are final.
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
 * View binding for layout/coins_power_day: the power day: its multiplier, info icon, date, coins and separator.
 */
public final class CoinsPowerDayBinding implements ViewBinding {
    /**
     * The layout's top view; bind casts the given root to ConstraintLayout, so a root of another
     * type fails with ClassCastException.
     */
    public final ConstraintLayout rootView;
    public final TextView txtPowerDayMultiplier;
    public final ImageView imgInfo;
    public final TextView txtDateCoins;
    public final TextView txtCurrentCoins;
    public final TextView txtMaxCoins;
    public final ImageView imgSeparator;

    private CoinsPowerDayBinding(ConstraintLayout rootView, TextView txtPowerDayMultiplier, ImageView imgInfo, TextView txtDateCoins, TextView txtCurrentCoins, TextView txtMaxCoins, ImageView imgSeparator) {
        this.rootView = rootView;
        this.txtPowerDayMultiplier = txtPowerDayMultiplier;
        this.imgInfo = imgInfo;
        this.txtDateCoins = txtDateCoins;
        this.txtCurrentCoins = txtCurrentCoins;
        this.txtMaxCoins = txtMaxCoins;
        this.imgSeparator = imgSeparator;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static CoinsPowerDayBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false still lets the parent supply layout params; the view
        // is added below only on request, and then parent must not be null.
        View root = inflater.inflate(R.layout.coins_power_day, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CoinsPowerDayBinding bind(View rootView) {
        // Holds the id last looked up, so when a lookup returns null the error below names exactly
        // that view; for example, if img_info is missing, id is still R.id.img_info when the
        // nesting falls through.
        int id;
        id = R.id.txt_power_day_multiplier;
        TextView txtPowerDayMultiplier = ViewBindings.findChildViewById(rootView, id);
        if (txtPowerDayMultiplier != null) {
            id = R.id.img_info;
            ImageView imgInfo = ViewBindings.findChildViewById(rootView, id);
            if (imgInfo != null) {
                id = R.id.txt_date_coins;
                TextView txtDateCoins = ViewBindings.findChildViewById(rootView, id);
                if (txtDateCoins != null) {
                    id = R.id.txt_current_coins;
                    TextView txtCurrentCoins = ViewBindings.findChildViewById(rootView, id);
                    if (txtCurrentCoins != null) {
                        id = R.id.txt_max_coins;
                        TextView txtMaxCoins = ViewBindings.findChildViewById(rootView, id);
                        if (txtMaxCoins != null) {
                            id = R.id.img_separator;
                            ImageView imgSeparator = ViewBindings.findChildViewById(rootView, id);
                            if (imgSeparator != null) {
                                return new CoinsPowerDayBinding((ConstraintLayout) rootView, txtPowerDayMultiplier, imgInfo, txtDateCoins, txtCurrentCoins, txtMaxCoins, imgSeparator);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null, since the sole success path returns inside
        // the nesting.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
