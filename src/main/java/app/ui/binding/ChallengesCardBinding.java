/*
 * Holds references to the completed challenges card's views, handed in already found by the
 * caller, and exposes the card as the binding root.
 */
package app.ui.binding;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.priratra.ontap.uitoolkit.button.BFTextLink;

/** Binding of layout/poc_profile_kpi_card_rewards_challenges.xml, the completed challenges card. */
public final class ChallengesCardBinding implements ViewBinding {
    /**
     * Public, so callers can read the card directly as well as through getRoot.
     */
    public final MaterialCardView rootView;
    public final RecyclerView challengesRecyclerView;
    public final BFTextLink showAllButton;
    public final TextView noCompletedMessage;
    public final TextView completedCount;
    public final TextView earnedPoints;

    /**
     * Stores the given views without checks; whatever is passed in, null included, is kept as is.
     */
    public ChallengesCardBinding(MaterialCardView rootView, RecyclerView challengesRecyclerView, BFTextLink showAllButton,
            TextView noCompletedMessage, TextView completedCount, TextView earnedPoints) {
        this.rootView = rootView;
        this.challengesRecyclerView = challengesRecyclerView;
        this.showAllButton = showAllButton;
        this.noCompletedMessage = noCompletedMessage;
        this.completedCount = completedCount;
        this.earnedPoints = earnedPoints;
    }

    /**
     * Returns the card typed as MaterialCardView rather than View, so callers get the card type
     * without a cast.
     */
    @Override
    public MaterialCardView getRoot() {
        return rootView;
    }
}
