/*
 * Holds the earned-rewards section row with its binding, an optional tracker and a nested list
 * adapter.
 */
package app.midalin.listeners

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.rewards2.CompletedChallengeModel
import app.ui.binding.EarnedRewardsSectionBinding
import callbacks6.ResultCallback

/**
 * Adapter holder for earned rewards section
 */
class EarnedRewardsSectionHolder(
    val binding: EarnedRewardsSectionBinding,
    @JvmField val tracker: ResultCallback?
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Callers must read adapter.value, which creates the adapter on first access and reuses it
     * afterwards.
     */
    val adapter = lazy {
        RewardsListAdapter(diffCallback, truncateTitles = true)
    }

    companion object {
        /**
         * Plain equality decides both identity and contents, so an edited item is re-inserted
         * rather than updated in place.
         */
        val diffCallback = object : DiffUtil.ItemCallback<CompletedChallengeModel>() {
            override fun areItemsTheSame(oldItem: CompletedChallengeModel, newItem: CompletedChallengeModel) = oldItem == newItem
            override fun areContentsTheSame(oldItem: CompletedChallengeModel, newItem: CompletedChallengeModel) = oldItem == newItem
        }
    }
}
