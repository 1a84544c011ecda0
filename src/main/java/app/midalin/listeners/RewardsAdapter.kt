/*
 * Shows a vertical list of reward cards, one per RewardsItem, and picks each card's layout from
 * the item's load result and content type. getItemViewType maps each item to a view type.
 * onCreateViewHolder inflates and checks the layout for that type. onBindViewHolder repeats the
 * same content tests and casts the holder back, so these two mappings must stay in step or a cast
 * throws. The adapter also keeps one scroll listener on the parent RecyclerView, and the shared
 * endReached flag makes that listener report reaching the last row only once.
 */
package app.midalin.listeners

import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.FormatUtils
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.room.DateUtils
import androidx.viewbinding.ViewBindings
import com.priratra.beesforce.R
import com.priratra.ontap.common.views.state.StateLayout
import com.priratra.ontap.uitoolkit.button.BFTextLink
import com.google.android.material.card.MaterialCardView
import java.text.NumberFormat
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import extensions.gone
import extensions.show as inflate
import orders.summary.adapter.ViewInflater
import ui.binding.CardBinding
import app.ui.binding.StateCardBinding
import app.ui.binding.RedemptionsCardBinding
import app.ui.binding.OpenChallengesCardBinding
import app.ui.binding.ChallengesCardBinding
import app.state.ApiResultError
import app.state.SuccessState
import emptystate.EmptyStateModel
import rewards.RedemptionsContent
import rewards.ChallengesContent
import rewards.SuggestionsContent
import rewards.RewardsItem
import rewards.RewardsType
import callbacks6.ResultCallback

/**
 * Items are diffed through DIFF_CALLBACK. listener may be null: holders then receive null, and the
 * scroll listener skips its callbacks but still sets endReached.
 */
class RewardsAdapter(
    val listener: ResultCallback?,
) : ListAdapter<RewardsItem, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /**
     * RewardsScrollListener sets this to true after it has notified listener. While it is true,
     * reaching the last row does nothing. Nothing in this adapter resets it to false.
     */
    var endReached = false

    /**
     * At most one listener is attached at a time. scrollParent records which RecyclerView holds
     * it, so the old listener can be detached before a new one is added.
     */
    private var scrollListener: RewardsScrollListener? = null
    private var scrollParent: RecyclerView? = null

    /**
     * Replaces the listener with a fresh one built from the current itemCount. Removing the old
     * one first stops its stale count from firing alongside the new one. For example, after the
     * list grows from 2 to 4 items, the trigger position moves from 1 to 3.
     */
    private fun resetScrollListener(recyclerView: RecyclerView) {
        scrollListener?.let { scrollParent?.removeOnScrollListener(it) }
        scrollParent = recyclerView
        // itemCount is the current list size, fixed into the new listener; the also block attaches
        // that listener to recyclerView as soon as it is built.
        scrollListener = RewardsScrollListener(itemCount, this).also { recyclerView.addOnScrollListener(it) }
    }

    /**
     * Runs after each submitted list is applied, so the listener's count follows the list. Until
     * the first holder is created, scrollParent is null and nothing happens, so no listener exists
     * before a view is made.
     */
    override fun onCurrentListChanged(previousList: List<RewardsItem>, currentList: List<RewardsItem>) {
        scrollParent?.let { resetScrollListener(it) }
    }

    companion object {
        /**
         * One shared callback with no state serves every instance of the adapter.
         */
        private val DIFF_CALLBACK: DiffUtil.ItemCallback<RewardsItem> = DiffCallback()
    }

    internal class DiffCallback : DiffUtil.ItemCallback<RewardsItem>() {
        /**
         * Rows are matched by identity of their type, so two items with the same RewardsType count
         * as the same row when diffing.
         */
        override fun areItemsTheSame(oldItem: RewardsItem, newItem: RewardsItem): Boolean {
            return oldItem.type === newItem.type
        }

        /**
         * Delegates to RewardsItem's equals. When it returns false for a row matched above,
         * DiffUtil rebinds that row.
         */
        override fun areContentsTheSame(oldItem: RewardsItem, newItem: RewardsItem): Boolean {
            return oldItem == newItem
        }
    }

    // View types: -1 state card, 0 recent redemptions, 1 completed challenges,
    // 2 suggestions, 3 open challenges
    override fun getItemViewType(position: Int): Int {
        // Only a SuccessState result gets a content card. Any other result, and a success whose
        // content is none of the three known kinds, falls through to -1.
        val rewardsResult = getItem(position).result

        if (rewardsResult is SuccessState) {
            val viewModelContent = rewardsResult.result
            val rewardsType = getItem(position).type

            if (viewModelContent is RedemptionsContent) {
                return 0
            }

            if (viewModelContent is ChallengesContent) {
                // Challenge content is split by item type: the OPEN_CHALLENGES item gets the open
                // card, and any other type carrying ChallengesContent gets the completed card.
                return if (rewardsType === RewardsType.OPEN_CHALLENGES) {
                    3
                } else {
                    1
                }
            }

            if (viewModelContent is SuggestionsContent) {
                return 2
            }
        }

        return -1
    }

    /**
     * Branches by the same tests as getItemViewType and casts the holder to the class
     * onCreateViewHolder built for that view type; a mismatch throws ClassCastException here.
     * Nested layout managers, adapters and click listeners are set again on every bind, not once
     * at creation.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val rewardsResult = getItem(position).result

        if (rewardsResult is SuccessState) {

            if (rewardsResult.result is RedemptionsContent) {
                val result = rewardsResult.result as RedemptionsContent
                holder as RedeemedRewardsSectionHolder
                // The holder's own adapter.value is what the nested list shows and what receives
                // the list below, so each card keeps its nested adapter across binds.
                val adapter = holder.adapter.value
                holder.binding.run {
                    // A new LinearLayoutManager is assigned on every bind and replaces whatever
                    // the recycled view held.
                    recyclerView.layoutManager = LinearLayoutManager(holder.itemView.context)
                    recyclerView.adapter = adapter
                    showAllButton.setOnClickListener(RecentRedemptionsClickListener(holder))

                    // An empty list shows the no-transaction message and hides the list and the
                    // link; a non-empty list does the reverse. inflate here is the imported show
                    // extension under another name, not layout inflation.
                    holder.adapter.value.submitList(result.redemptions)
                    if (result.redemptions.isEmpty()) {
                        noTransactionMessage.inflate()
                        recyclerView.gone()
                        showAllButton.gone()
                    } else {
                        noTransactionMessage.gone()
                        recyclerView.inflate()
                        showAllButton.inflate()
                    }
                }
            }

            if (rewardsResult.result is ChallengesContent) {
                if (getItem(position).type === RewardsType.OPEN_CHALLENGES) {
                    val challengesResult = rewardsResult.result as ChallengesContent

                    val openChallenges = challengesResult.openChallenges
                    val lastUpdate = challengesResult.lastUpdate
                    val earnedPoints = getItem(position).points
                    val startDate = getItem(position).startDate

                    // Only the first three challenges go into the card's list. take(3) on a list
                    // of two returns both, and a null list passes null to submitList.
                    val firstThreeChallenges = openChallenges?.take(3)

                    (holder as ChallengesSectionHolder).run {
                        val openChallengesContent = binding

                        val locale = Locale.getDefault()
                        // An empty startDate is shown as is, which leaves only the label and a
                        // trailing space. Otherwise it is parsed by DateUtils.parseDate and
                        // written with the full month name, a two-digit day and a four-digit year
                        // in the device's default locale.
                        val displayedDate: String =
                            if (startDate.isEmpty()) {
                                startDate
                            } else {
                                DateTimeFormatter.ofPattern("MMMM dd, yyyy", locale)
                                    .format(DateUtils.parseDate(startDate))
                            }

                        // The start label comes from the string resource with the date joined
                        // after a single space, rather than as a format argument.
                        openChallengesContent.dateStarted.text = this.itemView
                            .context.getString(R.string.reward_start_date) + " $displayedDate"

                        // A null points value hides the points group and shows the unavailable
                        // text. Any number is formatted through FormatUtils.formatInteger into the
                        // reward_points string.
                        earnedPoints
                            ?.let {
                                openChallengesContent.pointsBalance.text =
                                    this.itemView.context.getString(
                                        R.string.reward_points,
                                        FormatUtils.formatInteger(it)
                                    )
                                openChallengesContent.groupPointsBalance.inflate()
                                openChallengesContent.pointsUnavailable.gone()
                            } ?: run {
                            openChallengesContent.groupPointsBalance.gone()
                            openChallengesContent.pointsUnavailable.inflate()
                        }
                        // lastUpdate is rendered relative to the current local time, so the same
                        // data can show different text on a later bind.
                        val now = LocalDateTime.now()
                        val formattedLastUpdateDate =
                            openChallengesContent.root.context.getString(
                                R.string.last_update,
                                DateUtils.formatRelativeDaysOrHours(lastUpdate, now)
                            )
                        openChallengesContent.lastUpdate.text = formattedLastUpdateDate

                        // The show-all click listener gets this holder, and it is set on every
                        // bind whether or not the link ends up visible.
                        binding.showAllButton.setOnClickListener(
                            ShowAllOpenChallengesClickListener(
                                this
                            )
                        )
                        val adapter = this.adapter.value
                        val layoutManager = LinearLayoutManager(this.itemView.context)
                        openChallengesContent.recyclerView.layoutManager = layoutManager
                        openChallengesContent.recyclerView.adapter = adapter
                        // The nested list receives the trimmed list, while the checks below read
                        // the full list. Trimming keeps empty as empty and null as null, so both
                        // agree on whether anything is shown.
                        this.adapter.value.submitList(firstThreeChallenges)

                        // Null and empty are treated alike: the open-challenge state view is shown
                        // in place of the list.
                        if (openChallenges.isNullOrEmpty()) {
                            openChallengesContent.openChallengeState.inflate()
                            openChallengesContent.recyclerView.gone()
                        } else {
                            openChallengesContent.recyclerView.inflate()
                            openChallengesContent.openChallengeState.gone()
                        }

                        // The show-all link appears only when more than three challenges exist,
                        // which is when the card hides some. Five challenges show three rows plus
                        // the link, three show three rows and no link, and null hides the link.
                        openChallenges?.let {
                            if (it.size <= 3) {
                                binding.showAllButton.gone()
                            } else {
                                binding.showAllButton.inflate()
                            }
                        } ?: binding.showAllButton.gone()
                    }
                } else {
                    val challengesResult = rewardsResult.result as ChallengesContent

                    holder as EarnedRewardsSectionHolder
                    holder.run {
                        binding.apply {
                            // The count is written as a plain integer string. Earned points use
                            // the default locale's grouping instead, so 12345 reads 12,345 in a US
                            // English locale.
                            completedCount.text = challengesResult.completedCount.toString()

                            val locale = Locale.getDefault()
                            val formatter = NumberFormat.getInstance(locale)

                            earnedPoints.text = formatter.format(challengesResult.earnedPoints).toString()

                            challengesRecyclerView.layoutManager =
                                LinearLayoutManager(holder.itemView.context)
                            challengesRecyclerView.adapter = holder.adapter.value
                            showAllButton.setOnClickListener(
                                CompletedChallengesClickListener(
                                    holder
                                )
                            )
                            // Unlike the open card, the completed list is passed whole, not
                            // trimmed to three.
                            holder.adapter.value.submitList(
                                challengesResult.completedChallenges
                            )

                            // The same toggle as the redemptions card: an empty list shows its
                            // message and hides the list and the link, and a non-empty list
                            // reverses all three.
                            if (challengesResult.completedChallenges.isEmpty()) {
                                noCompletedMessage.inflate()
                                challengesRecyclerView.gone()
                                showAllButton.gone()
                            } else {
                                noCompletedMessage.gone()
                                challengesRecyclerView.inflate()
                                showAllButton.inflate()
                            }
                        }
                    }
                }
            }

            if (rewardsResult.result is SuggestionsContent) {
                // The suggestions card binds through CardBinding's fields as they are named:
                // firstDivider receives the show-all click, and secondDivider is cast to
                // RecyclerView to take the holder's adapter.
                val suggestionsResult = rewardsResult.result as SuggestionsContent

                holder as CardViewHolder
                holder.run {
                    binding.apply {
                        firstDivider.setOnClickListener(SuggestionsShowAllClickListener(holder))
                        (secondDivider as RecyclerView).adapter = holder.adapter.value
                    }
                    adapter.value.submitList(suggestionsResult.suggestions)
                    // An empty suggestion list shows thirdDivider and hides titleText,
                    // secondDivider and firstDivider; a non-empty list reverses all four.
                    if (suggestionsResult.suggestions.isEmpty()) {
                        binding.thirdDivider.inflate()
                        binding.titleText.gone()
                        binding.secondDivider.gone()
                        binding.firstDivider.gone()
                    } else {
                        binding.thirdDivider.gone()
                        binding.titleText.inflate()
                        binding.secondDivider.inflate()
                        binding.firstDivider.inflate()
                    }
                }
            }
        } else if (rewardsResult is app.state.EmptyState || rewardsResult is ApiResultError<*>) {
            // The star projection is there because only the error's class matters here, not its
            // type argument.
            val isError: Boolean = rewardsResult is ApiResultError<*>

            holder as HeaderViewHolder
            holder.run {
                binding.apply {
                    // An error shows the generic error message and its image. An empty result
                    // shows the no-information message with the coming-soon image.
                    stateLayout.setState(
                        if (isError)
                            EmptyStateModel(
                                text = cardView.context.getString(R.string.msg_error),
                                image = R.drawable.opzz,
                            )
                        else
                            EmptyStateModel(
                                text = cardView.context.getString(
                                    R.string.rewards_no_information_available_message
                                ),
                                image = R.drawable.uitoolkit_coming_soon_element,
                            )
                    )
                }
            }
        }
    }

    /**
     * Every holder creation replaces the single scroll listener with one that keeps itemCount as
     * of that moment; list changes replace it as well. The parent must be a RecyclerView or the
     * cast throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        resetScrollListener(parent as RecyclerView)

        // Each branch inflates the layout for one view type without attaching it, checks every
        // required child by ID, then wraps the card root, cast to MaterialCardView, in a binding
        // and a holder.
        return when (viewType) {
            -1 -> {
                // State card: it needs only its StateLayout, and if that is absent a
                // NullPointerException names the resource.
                val view = ViewInflater.inflate(parent, R.layout.poc_profile_kpi_card_rewards_state, parent, false)
                val stateLayout = ViewBindings.findChildViewById<StateLayout>(
                    view,
                    R.id.poc_profile_kpi_card_rewards_state
                )
                if (stateLayout == null) {
                    val resourceName = view.resources.getResourceName(R.id.poc_profile_kpi_card_rewards_state)
                    throw NullPointerException("Missing required view with ID: " + resourceName)
                }
                // Only the state holder is built without listener, because its card carries no
                // clickable link.
                HeaderViewHolder(StateCardBinding(view as MaterialCardView, stateLayout))
            }

            0 -> {
                val view = ViewInflater.inflate(
                    parent,
                    R.layout.poc_profile_kpi_card_rewards_recent_redemptions,
                    parent,
                    false
                )
                // missingId is moved forward before each lookup, so when a lookup returns null the
                // chain stops and the exception names that ID. The card layout and both title
                // texts are only checked for presence and are never handed to the binding.
                var missingId = R.id.recent_redemptions_recyclerView
                val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recent_redemptions_recyclerView)
                if (recyclerView != null) {
                    missingId = R.id.reward_button_show_all
                    val showAllButton = ViewBindings.findChildViewById<BFTextLink>(view, R.id.reward_button_show_all)
                    if (showAllButton != null) {
                        missingId = R.id.reward_card_layout
                        if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.reward_card_layout) != null) {
                            missingId = R.id.reward_recycler_title
                            if (ViewBindings.findChildViewById<TextView>(view, R.id.reward_recycler_title) != null) {
                                missingId = R.id.reward_recycler_title_days
                                if (ViewBindings.findChildViewById<TextView>(view, R.id.reward_recycler_title_days) != null) {
                                    missingId = R.id.rewards_no_transaction_message
                                    val noTransactionMessage = ViewBindings.findChildViewById<TextView>(
                                        view,
                                        R.id.rewards_no_transaction_message
                                    )
                                    if (noTransactionMessage != null) {
                                        val binding = RedemptionsCardBinding(
                                            view as MaterialCardView,
                                            recyclerView,
                                            showAllButton,
                                            noTransactionMessage
                                        )
                                        // Returning from inside the chain skips the throw below,
                                        // which runs only when some lookup failed.
                                        return RedeemedRewardsSectionHolder(binding, listener)
                                    }
                                }
                            }
                        }
                    }
                }
                // getResourceName turns the failing missingId into its resource name for the
                // message.
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }

            1 -> {
                val view = ViewInflater.inflate(parent, R.layout.poc_profile_kpi_card_rewards_challenges, parent, false)
                // Completed-challenge card: ten children are checked in order, but only the list,
                // link, empty message, count and points views go into ChallengesCardBinding.
                var missingId = R.id.challenges_recyclerView
                val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.challenges_recyclerView)
                if (recyclerView != null) {
                    missingId = R.id.reward_button_show_all
                    val showAllButton = ViewBindings.findChildViewById<BFTextLink>(view, R.id.reward_button_show_all)
                    if (showAllButton != null) {
                        missingId = R.id.rewards_no_completed_challenges_message
                        val noCompletedMessage = ViewBindings.findChildViewById<TextView>(
                            view,
                            R.id.rewards_no_completed_challenges_message
                        )
                        if (noCompletedMessage != null) {
                            missingId = R.id.textView_challenges_of_the_month
                            if (ViewBindings.findChildViewById<TextView>(view, R.id.textView_challenges_of_the_month) != null) {
                                missingId = R.id.textView_completed_challenge_title_of_list
                                if (ViewBindings.findChildViewById<TextView>(view, R.id.textView_completed_challenge_title_of_list) != null) {
                                    missingId = R.id.textView_completed_challenges
                                    val completedCount = ViewBindings.findChildViewById<TextView>(
                                        view,
                                        R.id.textView_completed_challenges
                                    )
                                    if (completedCount != null) {
                                        missingId = R.id.textView_completed_challenges_title
                                        if (ViewBindings.findChildViewById<TextView>(view, R.id.textView_completed_challenges_title) != null) {
                                            missingId = R.id.textView_earned_points
                                            val earnedPoints = ViewBindings.findChildViewById<TextView>(
                                                view,
                                                R.id.textView_earned_points
                                            )
                                            if (earnedPoints != null) {
                                                missingId = R.id.textView_earned_points_title
                                                if (ViewBindings.findChildViewById<TextView>(view, R.id.textView_earned_points_title) != null) {
                                                    missingId = R.id.textView_last_ninety_days
                                                    if (ViewBindings.findChildViewById<TextView>(view, R.id.textView_last_ninety_days) != null) {
                                                        val binding = ChallengesCardBinding(
                                                            view as MaterialCardView,
                                                            recyclerView,
                                                            showAllButton,
                                                            noCompletedMessage,
                                                            completedCount,
                                                            earnedPoints
                                                        )
                                                        return EarnedRewardsSectionHolder(binding, listener)
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }

            2 -> {
                val view = ViewInflater.inflate(parent, R.layout.poc_profile_kpi_card_rewards_suggestions, parent, false)
                // Suggestion card: five children are checked in order, and the title only has to
                // exist. The remaining four views go into CardBinding together with the root.
                var missingId = R.id.rewards_suggestions_button_show_all
                val showAllButton = ViewBindings.findChildViewById<BFTextLink>(view, R.id.rewards_suggestions_button_show_all)
                if (showAllButton != null) {
                    missingId = R.id.rewards_suggestions_recyclerview
                    val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rewards_suggestions_recyclerview)
                    if (recyclerView != null) {
                        missingId = R.id.rewards_suggestions_state
                        val stateLayout = ViewBindings.findChildViewById<StateLayout>(view, R.id.rewards_suggestions_state)
                        if (stateLayout != null) {
                            missingId = R.id.rewards_suggestions_subtitle
                            val subtitle = ViewBindings.findChildViewById<TextView>(view, R.id.rewards_suggestions_subtitle)
                            if (subtitle != null) {
                                missingId = R.id.rewards_suggestions_title
                                if (ViewBindings.findChildViewById<TextView>(view, R.id.rewards_suggestions_title) != null) {
                                    val binding = CardBinding(
                                        view as MaterialCardView,
                                        showAllButton,
                                        recyclerView,
                                        stateLayout,
                                        subtitle,
                                        1
                                    )
                                    return CardViewHolder(binding, listener)
                                }
                            }
                        }
                    }
                }
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }

            3 -> {
                val view = ViewInflater.inflate(
                    parent,
                    R.layout.poc_profile_kpi_card_rewards_open_challenges,
                    parent,
                    false
                )
                // Open-challenge card: eleven children are checked in order. The barrier and the
                // open-challenges and point-balance title texts only have to exist; the other
                // eight views go into OpenChallengesCardBinding.
                var missingId = R.id.group_points_balance
                val groupPointsBalance = ViewBindings.findChildViewById<Group>(view, R.id.group_points_balance)
                if (groupPointsBalance != null) {
                    missingId = R.id.open_challenges_button_show_all
                    val showAllButton = ViewBindings.findChildViewById<BFTextLink>(view, R.id.open_challenges_button_show_all)
                    if (showAllButton != null) {
                        missingId = R.id.open_challenges_recyclerView
                        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.open_challenges_recyclerView)
                        if (recyclerView != null) {
                            missingId = R.id.points_balance_barrier
                            if (ViewBindings.findChildViewById<Barrier>(view, R.id.points_balance_barrier) != null) {
                                missingId = R.id.rewards_open_challenge_state
                                val openChallengeState = ViewBindings.findChildViewById<StateLayout>(
                                    view,
                                    R.id.rewards_open_challenge_state
                                )
                                if (openChallengeState != null) {
                                    missingId = R.id.textView_date_started
                                    val dateStarted = ViewBindings.findChildViewById<TextView>(view, R.id.textView_date_started)
                                    if (dateStarted != null) {
                                        missingId = R.id.textView_last_update
                                        val lastUpdate = ViewBindings.findChildViewById<TextView>(view, R.id.textView_last_update)
                                        if (lastUpdate != null) {
                                            missingId = R.id.textView_open_challenges
                                            if (ViewBindings.findChildViewById<TextView>(view, R.id.textView_open_challenges) != null) {
                                                missingId = R.id.textView_point_balance
                                                if (ViewBindings.findChildViewById<TextView>(view, R.id.textView_point_balance) != null) {
                                                    missingId = R.id.textView_points
                                                    val pointsBalance = ViewBindings.findChildViewById<TextView>(
                                                        view,
                                                        R.id.textView_points
                                                    )
                                                    if (pointsBalance != null) {
                                                        missingId = R.id.textView_points_unavailable
                                                        val pointsUnavailable = ViewBindings.findChildViewById<TextView>(
                                                            view,
                                                            R.id.textView_points_unavailable
                                                        )
                                                        if (pointsUnavailable != null) {
                                                            val binding = OpenChallengesCardBinding(
                                                                view as MaterialCardView,
                                                                groupPointsBalance,
                                                                showAllButton,
                                                                recyclerView,
                                                                openChallengeState,
                                                                dateStarted,
                                                                lastUpdate,
                                                                pointsBalance,
                                                                pointsUnavailable
                                                            )
                                                            return ChallengesSectionHolder(binding, listener)
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when one of the eleven lookups returned null; missingId names the
                // first one that did.
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }

            else -> throw ClassCastException("Unknown viewType $viewType")
        }
    }


}
