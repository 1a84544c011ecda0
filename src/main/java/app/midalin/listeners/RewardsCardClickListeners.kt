package app.midalin.listeners

import android.view.View
import rewards.RewardsType

/** The suggestions card's show-all link: a redemptions-suggestions event. */
typealias SuggestionsShowAllClickListener = RedemptionsClickListener

/** The completed challenges card's show-all link: a challenges event. */
typealias CompletedChallengesClickListener = ChallengesClickListener

/** The recent redemptions card's show-all link: a redemptions event; without a tracker, nothing. */
class RecentRedemptionsClickListener(private val owner: RedeemedRewardsSectionHolder) : View.OnClickListener {
    override fun onClick(view: View?) {
        owner.tracker?.onEvent(RewardsType.REDEMPTIONS)
    }
}

/** The open challenges card's show-all link: an open-challenges event; without a tracker, nothing. */
class ShowAllOpenChallengesClickListener(private val owner: ChallengesSectionHolder) : View.OnClickListener {
    override fun onClick(view: View?) {
        owner.tracker?.onEvent(RewardsType.OPEN_CHALLENGES)
    }
}
