/*
 * Inflates layout/coins_monthly and binds two text views, for the current and the max coins, under
 * a ConstraintLayout root. bind looks up txt_current_coins first, and txt_max_coins only if the
 * first was found. If either is absent, it throws NullPointerException naming the ID it tried
 * last.
 */
package com.priratra.beesforce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.priratra.beesforce.R;

/**
 * View binding for layout/coins_monthly: the month's coin totals.
 */
public final class CoinsMonthlyBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView txtCurrentCoins;
    public final TextView txtMaxCoins;

    /**
     * Private, so instances come only from bind, with both views found.
     */
    private CoinsMonthlyBinding(ConstraintLayout rootView, TextView txtCurrentCoins, TextView txtMaxCoins) {
        this.rootView = rootView;
        this.txtCurrentCoins = txtCurrentCoins;
        this.txtMaxCoins = txtMaxCoins;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates unattached and adds to parent only when asked, so parent must be non-null in that
     * case.
     */
    public static CoinsMonthlyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.coins_monthly, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CoinsMonthlyBinding bind(View rootView) {
        int id;
        id = R.id.txt_current_coins;
        TextView txtCurrentCoins = ViewBindings.findChildViewById(rootView, id);
        if (txtCurrentCoins != null) {
            id = R.id.txt_max_coins;
            TextView txtMaxCoins = ViewBindings.findChildViewById(rootView, id);
            if (txtMaxCoins != null) {
                return new CoinsMonthlyBinding((ConstraintLayout) rootView, txtCurrentCoins, txtMaxCoins);
            }
        }
        // If txt_current_coins is missing, id still names it here, since the second lookup never
        // ran.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
