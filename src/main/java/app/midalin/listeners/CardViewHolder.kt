/*
 * Holds one card's binding and optional result callback. It also sets up a rewards list adapter
 * that truncates titles and diffs suggestions by whole-object equality.
 */
package app.midalin.listeners

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.rewards2.RedemptionSuggestionModel
import callbacks6.ResultCallback
import ui.binding.CardBinding

class CardViewHolder(
    val binding: CardBinding,
    @JvmField val listener: ResultCallback?
) : RecyclerView.ViewHolder(binding.container) {

    /**
     * This is a Lazy wrapper, so the adapter is built only on the first .value access and is then
     * reused by this holder.
     */
    val adapter = lazy { RewardsListAdapter(DIFF_CALLBACK, truncateTitles = true) }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<RedemptionSuggestionModel>() {
            override fun areItemsTheSame(
                oldItem: RedemptionSuggestionModel,
                newItem: RedemptionSuggestionModel
            ): Boolean = oldItem == newItem

            override fun areContentsTheSame(
                oldItem: RedemptionSuggestionModel,
                newItem: RedemptionSuggestionModel
            ): Boolean = oldItem == newItem
        }
    }

}
