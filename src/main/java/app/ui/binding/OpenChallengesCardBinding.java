/*
 * Holds the open challenges card's views: a state layout and recycler for the challenges, a
 * show-all link, started and last-update dates, and a points group with balance and
 * unavailable-points texts. It keeps the references passed in and returns the MaterialCardView
 * root from getRoot.
 */
package app.ui.binding;

import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.priratra.ontap.common.views.state.StateLayout;
import com.priratra.ontap.uitoolkit.button.BFTextLink;

/** Binding of layout/poc_profile_kpi_card_rewards_open_challenges.xml. */
public final class OpenChallengesCardBinding implements ViewBinding {
    public final MaterialCardView rootView;
    public final Group groupPointsBalance;
    public final BFTextLink showAllButton;
    public final RecyclerView recyclerView;
    public final StateLayout openChallengeState;
    public final TextView dateStarted;
    public final TextView lastUpdate;
    public final TextView pointsBalance;
    public final TextView pointsUnavailable;

    /**
     * The four trailing TextView arguments share one type, so swapping dateStarted, lastUpdate,
     * pointsBalance and pointsUnavailable compiles silently. All fields are stored unchecked.
     */
    public OpenChallengesCardBinding(MaterialCardView rootView, Group groupPointsBalance, BFTextLink showAllButton,
            RecyclerView recyclerView, StateLayout openChallengeState, TextView dateStarted, TextView lastUpdate,
            TextView pointsBalance, TextView pointsUnavailable) {
        this.rootView = rootView;
        this.groupPointsBalance = groupPointsBalance;
        this.showAllButton = showAllButton;
        this.recyclerView = recyclerView;
        this.openChallengeState = openChallengeState;
        this.dateStarted = dateStarted;
        this.lastUpdate = lastUpdate;
        this.pointsBalance = pointsBalance;
        this.pointsUnavailable = pointsUnavailable;
    }

    @Override
    public MaterialCardView getRoot() {
        return rootView;
    }
}
