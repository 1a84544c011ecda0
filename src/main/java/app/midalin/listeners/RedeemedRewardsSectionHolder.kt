/*
 * Holds the redeemed-rewards section row with its binding, an optional tracker and a nested list
 * adapter.
 */
package app.midalin.listeners

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.rewards2.RecentRedemptionModel
import app.ui.binding.RedeemedRewardsSectionBinding
import callbacks6.ResultCallback

/**
 * Adapter holder for redeem rewards section
 */
class RedeemedRewardsSectionHolder(
    val binding: RedeemedRewardsSectionBinding,
    val tracker: ResultCallback?
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * This holds a Lazy wrapper, not the adapter itself. The first read of adapter.value builds it
     * with truncated titles, and later reads return the same instance.
     */
    val adapter = lazy {
        RewardsListAdapter(diffCallback, truncateTitles = true)
    }

    companion object {
        /**
         * Both checks compare items with equality, so any change in a redemption counts as a
         * different item.
         */
        val diffCallback = object : DiffUtil.ItemCallback<RecentRedemptionModel>() {
            override fun areItemsTheSame(oldItem: RecentRedemptionModel, newItem: RecentRedemptionModel) = oldItem == newItem
            override fun areContentsTheSame(oldItem: RecentRedemptionModel, newItem: RecentRedemptionModel) = oldItem == newItem
        }
    }
}
