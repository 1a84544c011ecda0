/*
 * Holds the open-challenges section row together with its binding, an optional tracker and a
 * nested list adapter.
 */
package app.midalin.listeners

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.rewards2.OpenChallengeModel
import app.ui.binding.ChallengesSectionBinding
import callbacks6.ResultCallback

/**
 * Adapter holder for open challenges section
 */
class ChallengesSectionHolder(
    val binding: ChallengesSectionBinding,
    val tracker: ResultCallback?
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * This is a Lazy object rather than a delegate, so callers read adapter.value, which builds
     * the adapter once.
     */
    val adapter = lazy {
        RewardsListAdapter(diffCallback, truncateTitles = true)
    }

    companion object {
        /**
         * Equality decides both checks, so any changed field makes DiffUtil treat the item as
         * removed and re-added.
         */
        val diffCallback = object : DiffUtil.ItemCallback<OpenChallengeModel>() {
            override fun areItemsTheSame(oldItem: OpenChallengeModel, newItem: OpenChallengeModel) = oldItem == newItem
            override fun areContentsTheSame(oldItem: OpenChallengeModel, newItem: OpenChallengeModel) = oldItem == newItem
        }
    }
}
