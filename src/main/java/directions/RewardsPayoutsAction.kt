package directions

import android.os.Bundle
import androidx.navigation.NavDirections
import com.priratra.beesforce.R

/** Navigates from the rewards cards to the list of one card type, with the keys that list reads. */
data class RewardsPayoutsAction(
    val visitType: String,
    val accountId: String,
    val beesAccountId: String,
    val rewardsCardType: String
) : NavDirections {
    override fun getActionId(): Int = R.id.action_fragmentRewardsRevampFragment_to_midaLinRewardsFragment

    override fun getArguments(): Bundle =
        Bundle().apply {
            putString("VISIT_TYPE_EXTRA", visitType)
            putString("ACCOUNT_ID_EXTRA", accountId)
            putString("BEES_ACCOUNT_ID_EXTRA", beesAccountId)
            putString("REWARDS_CARD_TYPE_EXTRA", rewardsCardType)
        }
}
