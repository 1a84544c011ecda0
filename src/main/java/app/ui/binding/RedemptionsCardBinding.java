/*
 * Holds the recent redemptions card's views: the redemptions recycler, a show-all link and a
 * no-transaction message, under a MaterialCardView that getRoot returns. Its constructor stores
 * the four references as given, with no lookup or null check, so the caller must pass views from
 * the card it represents.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.priratra.ontap.uitoolkit.button.BFTextLink;

/** Binding of layout/poc_profile_kpi_card_rewards_recent_redemptions.xml. */
public final class RedemptionsCardBinding implements ViewBinding {
    public final MaterialCardView rootView;
    public final RecyclerView recyclerView;
    public final BFTextLink showAllButton;
    public final TextView noTransactionMessage;

    public RedemptionsCardBinding(MaterialCardView rootView, RecyclerView recyclerView, BFTextLink showAllButton,
            TextView noTransactionMessage) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.showAllButton = showAllButton;
        this.noTransactionMessage = noTransactionMessage;
    }

    @Override
    public MaterialCardView getRoot() {
        return rootView;
    }
}
