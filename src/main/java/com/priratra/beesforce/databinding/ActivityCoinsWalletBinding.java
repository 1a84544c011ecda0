/*
 * Inflates layout/activity_coins_wallet and holds eight of its child views in final fields. Either
 * inflate overload ends in bind. bind looks each ID up in a fixed order and stops at the first one
 * that is absent, throwing through missing with that ID's resource name. Only when all eight are
 * found does it call the constructor, with the root cast to ConstraintLayout.
 */
package com.priratra.beesforce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import androidx.viewbinding.ViewBindings;
import com.priratra.beesforce.R;
import com.priratra.ontap.common.views.sync.DalnoZo;

/**
 * View binding for layout/activity_coins_wallet: the coins wallet
 */
public final class ActivityCoinsWalletBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts the inflated root to ConstraintLayout, so a layout with
     * another root type fails there with ClassCastException.
     */
    public final ConstraintLayout rootView;
    public final DalnoZo dalnoZo;
    public final ImageView icBackToProfile;
    public final TextView tvEarnedCoins;
    public final TextView tvHeaderMonth;
    public final TextView tvPercentage;
    public final TextView tvTotalMonthCoins;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

    /**
     * Stores the views as given without checking them; bind is the path that ensures each one is
     * non-null.
     */
    public ActivityCoinsWalletBinding(ConstraintLayout rootView, DalnoZo dalnoZo, ImageView icBackToProfile, TextView tvEarnedCoins, TextView tvHeaderMonth, TextView tvPercentage, TextView tvTotalMonthCoins, TabLayout tabLayout, ViewPager2 viewPager) {
        this.rootView = rootView;
        this.dalnoZo = dalnoZo;
        this.icBackToProfile = icBackToProfile;
        this.tvEarnedCoins = tvEarnedCoins;
        this.tvHeaderMonth = tvHeaderMonth;
        this.tvPercentage = tvPercentage;
        this.tvTotalMonthCoins = tvTotalMonthCoins;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityCoinsWalletBinding inflate(LayoutInflater inflater) {
        // With no parent, the inflater has no container to build the root's layout params from, so
        // the root's XML layout_width and layout_height are not applied until it is added
        // somewhere.
        return inflate(inflater, null, false);
    }

    public static ActivityCoinsWalletBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached and adds the root itself when asked, so bind runs on the same
        // root either way. attachToParent true needs a non-null parent, because addView is called
        // on it.
        View root = inflater.inflate(R.layout.activity_coins_wallet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityCoinsWalletBinding bind(View rootView) {
        // id always holds the ID of the lookup in progress, so missing can name exactly the view
        // that was not found.
        int id = 0;
        id = R.id.dalnoZo;
        DalnoZo dalnoZo = ViewBindings.findChildViewById(rootView, id);
        if (dalnoZo == null) {
            // missing never returns, so this return only satisfies bind's return type and ends
            // bind at the first absent view.
            return missing(rootView, id);
        }
        id = R.id.ic_back_to_profile;
        ImageView icBackToProfile = ViewBindings.findChildViewById(rootView, id);
        if (icBackToProfile == null) {
            return missing(rootView, id);
        }
        id = R.id.tv_earned_coins;
        TextView tvEarnedCoins = ViewBindings.findChildViewById(rootView, id);
        if (tvEarnedCoins == null) {
            return missing(rootView, id);
        }
        id = R.id.tv_header_month;
        TextView tvHeaderMonth = ViewBindings.findChildViewById(rootView, id);
        if (tvHeaderMonth == null) {
            return missing(rootView, id);
        }
        id = R.id.tv_percentage;
        TextView tvPercentage = ViewBindings.findChildViewById(rootView, id);
        if (tvPercentage == null) {
            return missing(rootView, id);
        }
        id = R.id.tv_total_month_coins;
        TextView tvTotalMonthCoins = ViewBindings.findChildViewById(rootView, id);
        if (tvTotalMonthCoins == null) {
            return missing(rootView, id);
        }
        id = R.id.tab_layout;
        TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
        if (tabLayout == null) {
            return missing(rootView, id);
        }
        id = R.id.view_pager;
        ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
        if (viewPager == null) {
            return missing(rootView, id);
        }
        return new ActivityCoinsWalletBinding((ConstraintLayout) rootView, dalnoZo, icBackToProfile, tvEarnedCoins, tvHeaderMonth, tvPercentage, tvTotalMonthCoins, tabLayout, viewPager);
    }

    /**
     * Resolves the absent ID to its name in package:type/entry form, for example one ending in
     * id/tv_percentage, and throws with it. The binding return type lets bind write return
     * missing(...).
     */
    private static ActivityCoinsWalletBinding missing(View rootView, int id) {
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
