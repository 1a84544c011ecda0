/*
 * Generic list adapter for reward rows, where open and completed challenges, recent redemptions
 * and redemption suggestions all share one item layout. The caller supplies the DiffUtil callback
 * for its model type. onBindViewHolder switches on each item's runtime class to choose between a
 * points badge and a subtitle line. Holders keep the row's inflated container background so it can
 * be put back after recycling.
 */
package app.midalin.listeners

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.FormatUtils
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.rewards2.CompletedChallengeModel
import app.rewards2.OpenChallengeModel
import app.rewards2.RecentRedemptionModel
import app.rewards2.RedemptionSuggestionModel
import app.ui.binding.RewardItemBaseBinding
import com.priratra.beesforce.R
import extensions.hide
import extensions.show

class RewardsListAdapter<T>(
    diffUtil: DiffUtil.ItemCallback<T>,
    private val truncateTitles: Boolean
) : ListAdapter<T, RecyclerView.ViewHolder>(diffUtil) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {

        // Every item type uses the same layout, and viewType is not consulted.
        return RewardItemViewHolder<T>(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.poc_profile_kpi_type_rewards_item,
                parent,
                false,
                null
            )
        )
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        holder as RewardItemViewHolder<*>
        // With three items, only position 2 is last, and its container background is removed.
        val last = itemCount - 1 == position
        val item = getItem(position)
        val binding = holder.binding
        with(binding) {

            // This applies only when enabled: titles are capped at two lines and end in an
            // ellipsis.
            if (truncateTitles) {
                binding.title.maxLines = 2
                binding.title.ellipsize = TextUtils.TruncateAt.END
            }

            // Clear the background of the last item in the list
            container.background = if (last) null else holder.containerBackground

            // Any item type not listed here throws IllegalArgumentException at bind time.
            when (item) {

                is RecentRedemptionModel -> {
                    title.text = item.title
                    rewardItemLayoutPoints.hide()
                    rewardItemLayoutSubtitle.show()
                    // The subtitle joins the formatted date and the points text through one
                    // bullet-format string.
                    rewardItemLayoutSubtitle.text =
                        holder.itemView.context.getString(
                            R.string.poc_profile_rewards_subtitle_with_bullet,
                            item.formattedDate(),
                            holder.itemView.context.getString(
                                R.string.reward_points,
                                FormatUtils.formatInteger(item.points)
                            )
                        )
                }

                is CompletedChallengeModel -> {
                    title.text = item.title
                    rewardItemLayoutSubtitle.hide()
                    rewardItemLayoutPoints.show()
                    // Completed challenges show the points earned, wrapped in the challenge-points
                    // string.
                    rewardItemLayoutPoints.text = holder.formatPoints(item.earnedPoints)

                }

                is OpenChallengeModel -> {
                    title.text = item.title
                    rewardItemLayoutSubtitle.hide()
                    rewardItemLayoutPoints.show()
                    openChallengesStatus.show()
                    rewardItemLayoutPoints.text = holder.formatPoints(item.points)
                    // The status view is shown and set only in this branch, for open challenges.
                    openChallengesStatus.status = item.status
                }

                is RedemptionSuggestionModel -> {
                    title.text = item.title
                    rewardItemLayoutSubtitle.hide()
                    rewardItemLayoutPoints.show()
                    // Suggestions show only the formatted number, without the points string the
                    // other branches use.
                    rewardItemLayoutPoints.text =  FormatUtils.formatInteger(item.futurePoints)
                }

                else -> throw IllegalArgumentException("Unexpected type")

            }

        }
    }

    class RewardItemViewHolder<T>(
        val binding: RewardItemBaseBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        // Background the row is inflated with, restored whenever the row is not the last one.
        val containerBackground = binding.container.background

        /**
         * Formats the integer through FormatUtils and wraps it in the challenge-points string,
         * using the row's context.
         */
        final fun formatPoints(points: Int): String {
            return itemView.context.getString(
                R.string.reward_challenges_points,
                FormatUtils.formatInteger(points)
            )
        }


    }
}
