/*
 * Inflates layout/coins_daily under a ConstraintLayout root and binds six of its children in final
 * fields. inflate always inflates unattached, adds the root to parent when asked, and passes it to
 * bind. bind nests six lookups, each entered only when the previous view was found, and builds the
 * binding at the innermost level. Any miss drops out to a single throw naming the ID set last.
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
 * View binding for layout/coins_daily: one past or future day: day number over its background, date, coins and separator.
 */
public final class CoinsDailyBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView imgDayBackground;
    public final TextView txtDayNumber;
    public final TextView txtDateCoins;
    public final TextView txtCurrentCoins;
    public final TextView txtMaxCoins;
    public final ImageView imgSeparator;

    /**
     * Private; callers get instances only from bind or inflate, which never pass a null view.
     */
    private CoinsDailyBinding(ConstraintLayout rootView, ImageView imgDayBackground, TextView txtDayNumber, TextView txtDateCoins, TextView txtCurrentCoins, TextView txtMaxCoins, ImageView imgSeparator) {
        this.rootView = rootView;
        this.imgDayBackground = imgDayBackground;
        this.txtDayNumber = txtDayNumber;
        this.txtDateCoins = txtDateCoins;
        this.txtCurrentCoins = txtCurrentCoins;
        this.txtMaxCoins = txtMaxCoins;
        this.imgSeparator = imgSeparator;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * attachToParent true needs a non-null parent, since addView is called on it directly.
     */
    public static CoinsDailyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.coins_daily, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CoinsDailyBinding bind(View rootView) {
        // Left unset here; every path assigns it before the first lookup, so it always holds a
        // real ID at the throw.
        int id;
        id = R.id.img_day_background;
        ImageView imgDayBackground = ViewBindings.findChildViewById(rootView, id);
        if (imgDayBackground != null) {
            id = R.id.txt_day_number;
            TextView txtDayNumber = ViewBindings.findChildViewById(rootView, id);
            if (txtDayNumber != null) {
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
                                // Reached only with all six views found; the cast needs the
                                // layout's root to be a ConstraintLayout.
                                return new CoinsDailyBinding((ConstraintLayout) rootView, imgDayBackground, txtDayNumber, txtDateCoins, txtCurrentCoins, txtMaxCoins, imgSeparator);
                            }
                        }
                    }
                }
            }
        }
        // Example: with img_day_background, txt_day_number and txt_date_coins found but
        // txt_current_coins absent, id is txt_current_coins here, and the message ends in that
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
