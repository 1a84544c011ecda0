/*
 * Provides DiffUtil item callbacks for four reward list models. Each callback counts two items as
 * the same entry when their titles match, and as unchanged when they are equal by ==. This lets
 * DiffUtil tell moves and in-place updates apart from inserts and removals.
 */
package app.ui.list

import androidx.recyclerview.widget.DiffUtil
import app.rewards2.CompletedChallengeModel
import app.rewards2.OpenChallengeModel
import app.rewards2.RecentRedemptionModel
import app.rewards2.RedemptionSuggestionModel

object DiffCallbacks {
    val contentItemCallback = object : DiffUtil.ItemCallback<RecentRedemptionModel>() {
        override fun areItemsTheSame(oldItem: RecentRedemptionModel, newItem: RecentRedemptionModel): Boolean {
            // Two entries with the same title count as one item, so a different entry with that
            // title is handled as an update of the old row.
            return oldItem.title == newItem.title
        }
        override fun areContentsTheSame(oldItem: RecentRedemptionModel, newItem: RecentRedemptionModel): Boolean {
            // == calls equals, so without an equals override only the same instance counts as
            // unchanged and each other item is rebound.
            return oldItem == newItem
        }
    }

    /**
     * Same rule, title first and then equality, applied to completed challenges.
     */
    val actionItemCallback = object : DiffUtil.ItemCallback<CompletedChallengeModel>() {
        override fun areItemsTheSame(oldItem: CompletedChallengeModel, newItem: CompletedChallengeModel): Boolean {
            return oldItem.title == newItem.title
        }

        override fun areContentsTheSame(oldItem: CompletedChallengeModel, newItem: CompletedChallengeModel): Boolean {
            return oldItem == newItem
        }
    }

    /**
     * Same rule, applied to redemption suggestions.
     */
    val headerItemCallback = object : DiffUtil.ItemCallback<RedemptionSuggestionModel>() {
        override fun areItemsTheSame(oldItem: RedemptionSuggestionModel, newItem: RedemptionSuggestionModel): Boolean {
            return oldItem.title == newItem.title
        }

        override fun areContentsTheSame(oldItem: RedemptionSuggestionModel, newItem: RedemptionSuggestionModel): Boolean {
            return oldItem == newItem
        }
    }

    /**
     * Same rule, applied to open challenges.
     */
    val summaryItemCallback = object : DiffUtil.ItemCallback<OpenChallengeModel>() {
        override fun areItemsTheSame(oldItem: OpenChallengeModel, newItem: OpenChallengeModel): Boolean {
            return oldItem.title == newItem.title
        }

        override fun areContentsTheSame(oldItem: OpenChallengeModel, newItem: OpenChallengeModel): Boolean {
            return oldItem == newItem
        }
    }
}
