/*
 * Abstract data-binding base for a rewards list row, holding its open-challenges status view and
 * its points, subtitle and title texts. Subclasses pass the views up, and the constructor stores
 * them and registers the root with ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.priratra.ontap.galribex.midalin.view.OpenChallengesStatus;

/**
 * Shared view fields of layout/poc_profile_kpi_type_rewards_item.xml, one rewards list row. The row's
 * layout is both rewardItemLayout and, as the list adapter names it, container.
 */
public abstract class RewardItemBaseBinding extends ViewDataBinding {
    public final OpenChallengesStatus openChallengesStatus;
    public final ConstraintLayout rewardItemLayout;
    public final ConstraintLayout container;
    public final TextView rewardItemLayoutPoints;
    public final TextView rewardItemLayoutSubtitle;
    public final TextView title;

    public RewardItemBaseBinding(Object _bindingComponent, View _root, OpenChallengesStatus openChallengesStatus,
            ConstraintLayout rewardItemLayout, TextView rewardItemLayoutPoints, TextView rewardItemLayoutSubtitle,
            TextView title) {
        // The trailing 0 tells ViewDataBinding that the row observes no local fields.
        super(_bindingComponent, _root, 0);
        this.openChallengesStatus = openChallengesStatus;
        this.rewardItemLayout = rewardItemLayout;
        // Both fields point at the same layout object, so a change made through either one shows
        // through the other.
        this.container = rewardItemLayout;
        this.rewardItemLayoutPoints = rewardItemLayoutPoints;
        this.rewardItemLayoutSubtitle = rewardItemLayoutSubtitle;
        this.title = title;
    }
}
