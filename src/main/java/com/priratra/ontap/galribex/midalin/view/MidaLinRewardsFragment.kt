/*
 * Shows one of four rewards lists for an account in a single RecyclerView, choosing the list from
 * the REWARDS_CARD_TYPE_EXTRA argument. onCreateView returns the layout from the lazy binding and
 * adjusts the back button for Navigation or activity hosting. onViewCreated then builds the
 * RewardsViewModel from the account arguments, sets the title, attaches the matching adapter and
 * observes the matching LiveData. Each render method turns a result into adapter items, an
 * empty-state message or an error state. The back buttons and the scroll listener report taps and
 * drags through the view model's trackingManager.
 */
package com.priratra.ontap.galribex.midalin.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.priratra.beesforce.R
import com.priratra.ontap.common.recyclerView.VisibleItemImprovedLayoutManager
import core.CoreService
import app.ui.binding.RecentRedemptionsBaseBinding
import app.ui.list.DiffCallbacks
import emptystate.EmptyState
import extensions.hide
import extensions.show
import rewards.RewardsType
import app.coroutine.NetworkStateMonitor
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf
import app.midalin.listeners.RewardsListAdapter
import app.midalin.listeners.RewardsViewModel
import app.perf.resolveScreenName
import app.visit2.VisitType
import app.chart.getTimeSinceNow
import java.time.LocalDateTime
import app.rewards2.CompletedChallengeModel as ActionItem
import app.rewards2.OpenChallengeModel as SummaryItem
import app.rewards2.RecentRedemptionModel as ContentItem
import app.rewards2.RedemptionSuggestionModel as HeaderItem
import app.state.RoomStateResult as ViewState
import kotlin.collections.List as PocList

class MidaLinRewardsFragment : Fragment() {
    companion object {
        const val ZERO_VALUE = 0
    }

    /**
     * Inflated on first access with no parent and without attaching. Because it is lazy, the same
     * binding and view tree come back each time onCreateView runs for this fragment instance.
     */
    val binding by lazy {
        DataBindingUtil.inflate<RecentRedemptionsBaseBinding>(
            layoutInflater,
            R.layout.fragment_poc_profile_rewards,
            null,
            false
        )
    }

    /**
     * Each of the four adapters serves one card type. Only the one chosen in onViewCreated is
     * attached, and they all share the one RecyclerView.
     */
    private val recentRedemptionsAdapter by lazy {
        RewardsListAdapter<ContentItem>(DiffCallbacks.contentItemCallback, false)
    }

    private val completedChallengesAdapter by lazy {
        RewardsListAdapter<ActionItem>(DiffCallbacks.actionItemCallback, false)
    }

    val allSuggestionsAdapter by lazy {
        RewardsListAdapter<HeaderItem>(DiffCallbacks.headerItemCallback, false)
    }

    val allOpenChallengesAdapter by lazy {
        RewardsListAdapter<SummaryItem>(DiffCallbacks.summaryItemCallback, false)
    }

    /**
     * These argument-backed values are read once, on first access, and stay null when there are no
     * arguments or the key is absent.
     */
    private val visitType by lazy {
        arguments?.getString("VISIT_TYPE_EXTRA")
    }

    val accountId by lazy {
        arguments?.getString("ACCOUNT_ID_EXTRA")
    }

    val beesAccountId by lazy {
        arguments?.getString("BEES_ACCOUNT_ID_EXTRA")
    }

    private val rewardsCardType by lazy {
        arguments?.getString("REWARDS_CARD_TYPE_EXTRA")
    }

    private val coreService: CoreService by inject()

    private val networkStateMonitor: NetworkStateMonitor by inject()

    /**
     * Assigned in onViewCreated before any listener is registered, since the click and scroll
     * listeners read it.
     */
    private lateinit var rewardsViewModel: RewardsViewModel

    /**
     * Created anew in each onCreateView call and given to whichever adapter bindRecyclerAdapter
     * attaches.
     */
    lateinit var recyclerLayoutManager: VisibleItemImprovedLayoutManager

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Fails fast when the fragment is not attached to a context
        requireContext()
        recyclerLayoutManager = VisibleItemImprovedLayoutManager()
        // Under Navigation the lower back button is removed, and the top one still pops the back
        // stack. Otherwise the subtitle is re-anchored below the back button.
        if (arguments?.getBoolean("USING_NAVIGATION") == true) {
            binding.backButton.visibility = View.GONE
        } else {
            // The ConstraintSet copies the layout's current constraints and changes only the
            // subtitle's top edge. The change takes effect only once applyTo writes it back.
            val constraintSet = ConstraintSet()
            constraintSet.clone(binding.rewardConstraintLayout)
            constraintSet.connect(
                binding.subtitleView.id,
                ConstraintSet.TOP,
                binding.backButton.id,
                ConstraintSet.BOTTOM
            )
            constraintSet.applyTo(binding.rewardConstraintLayout)
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        resolveScreenName("")

        val isOfflineCheckin = visitType == VisitType.UNPLANNED.name && networkStateMonitor.isConnected()

        // Koin resolves the view model with these three values as definition parameters, so their
        // order must match what the definition expects.
        rewardsViewModel = getViewModel { parametersOf(accountId, beesAccountId, isOfflineCheckin) }

        // A card type that matches none of the four names sets no title, no adapter and no
        // observer, so the screen shows only the layout defaults.
        when (rewardsCardType) {
            RewardsType.REDEMPTIONS.name -> {
                setTitle(
                    context?.getString(R.string.recent_redemptions_title),
                    context?.getString(R.string.recent_redemptions_subtitle)
                )
                bindRecyclerAdapter(recentRedemptionsAdapter)
                rewardsViewModel
                    .allRecentRedemptions
                    .observe(viewLifecycleOwner) { renderRecentRedemptions(it) }
            }
            RewardsType.CHALLENGES.name -> {
                setTitle(
                    context?.getString(R.string.completed_challenges_title),
                    context?.getString(R.string.completed_challenges_subtitle)
                )
                bindRecyclerAdapter(completedChallengesAdapter)
                rewardsViewModel
                    .allCompletedChallenges
                    .observe(viewLifecycleOwner) { renderAllCompletedChallenges(it) }
            }
            RewardsType.REDEMPTIONS_SUGGESTIONS.name -> {
                setTitle(
                    context?.getString(R.string.redemption_suggestions_title),
                    context?.getString(R.string.redemption_suggestions_description)
                )
                bindRecyclerAdapter(allSuggestionsAdapter)
                rewardsViewModel
                    .allSuggestions
                    .observe(viewLifecycleOwner) { renderAllSuggestions(it) }
            }
            // Open challenges get an empty subtitle. This is the only type that observes
            // lastUpdated, so the label is driven only on this screen.
            RewardsType.OPEN_CHALLENGES.name -> {
                setTitle(
                    context?.getString(R.string.rewards_open_challenge),
                    ""
                )
                bindRecyclerAdapter(allOpenChallengesAdapter)
                rewardsViewModel
                    .allOpenChallenge
                    .observe(viewLifecycleOwner) { renderAllOpenChallenges(it) }
                rewardsViewModel.lastUpdated.observe(viewLifecycleOwner) { setLastUpdated(it) }
            }
        }

        // Both back buttons behave the same way: they pop the navigation back stack or hand the
        // press to the activity, then record the tap. Tracking runs after the navigation call.
        binding.backButtonTop.setOnClickListener {
            if (arguments?.getBoolean("USING_NAVIGATION") == true) {
                findNavController().popBackStack()
            } else {
                requireActivity().onBackPressed()
            }
            rewardsViewModel.trackingManager.trackTapBack()
        }
        binding.backButton.setOnClickListener {
            if (arguments?.getBoolean("USING_NAVIGATION") == true) {
                findNavController().popBackStack()
            } else {
                requireActivity().onBackPressed()
            }
            rewardsViewModel.trackingManager.trackTapBack()
        }

        // Clearing first keeps a single listener on the RecyclerView, which the lazy binding keeps
        // across view recreations. Only the switch into SCROLL_STATE_DRAGGING is reported, so one
        // drag gesture counts once, and settling or programmatic scrolls count not at all.
        binding.recentRedemptionsRecyclerview.clearOnScrollListeners()
        binding.recentRedemptionsRecyclerview.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    rewardsViewModel.trackingManager.trackRewardsScroll()
                }
            }
        })
    }

    private fun setLastUpdated(lastUpdated: LocalDateTime?) {
        // The label shows how long ago the open challenges loaded, e.g. "Last Updated: 5 minutes
        // ago"; with no load time it is hidden rather than left stale.
        if (lastUpdated != null) {
            binding.lastUpdated.show()
            binding.lastUpdated.text = "Last Updated: ${lastUpdated.getTimeSinceNow(LocalDateTime.now())}"
        } else {
            binding.lastUpdated.hide()
        }
    }

    /**
     * Sets the layout manager before the adapter on the one shared RecyclerView. The type
     * parameter only ties the adapter to its item model.
     */
    private fun <T> bindRecyclerAdapter(adapter: RewardsListAdapter<T>) {
        binding.recentRedemptionsRecyclerview.layoutManager = recyclerLayoutManager
        binding.recentRedemptionsRecyclerview.adapter = adapter
    }

    private fun setTitle(title: String?, subtitle: String?) {
        binding.titleView.text = title
        binding.subtitleView.text = subtitle
    }

    /**
     * Hides the list and shows the state layout with the generic error message and image.
     * showEmptyState reuses the same layout with different content.
     */
    fun showError() {
        val error = EmptyState(
            getString(R.string.msg_error),
            R.drawable.opzz,
        )
        binding.recentRedemptionsRecyclerview.hide()
        binding.galriBexStateLayout.setState(error)
        binding.galriBexStateLayout.show()
    }

    /**
     * ifSucceeded runs its block with the successful result as receiver. An empty items list shows
     * the no-open-challenges message, and a non-empty result goes to the adapter whole. The
     * otherwise branch shows the error state.
     */
    private fun renderAllOpenChallenges(state: ViewState<PocList<SummaryItem>>) {
        state ifSucceeded {
            when {
                this.items.none() -> showEmptyState(
                    getString(R.string.rewards_no_open_challenges),
                    R.drawable.ic_empty_state_no_checkin
                )
                else -> allOpenChallengesAdapter.setItems(this)
            }
        } otherwise {
            showError()
        }
    }

    /**
     * Follows the same flow as renderAllOpenChallenges, using the suggestions message and the
     * suggestions adapter.
     */
    private fun renderAllSuggestions(state: ViewState<PocList<HeaderItem>>) {
        state ifSucceeded {
            when {
                this.items.none() -> showEmptyState(
                    getString(R.string.no_redemption_suggestions),
                    R.drawable.ic_empty_state_no_checkin
                )
                else -> allSuggestionsAdapter.setItems(this)
            }
        } otherwise {
            showError()
        }
    }

    /**
     * Follows the same flow, using the completed-challenges message and adapter.
     */
    private fun renderAllCompletedChallenges(state: ViewState<PocList<ActionItem>>) {
        state ifSucceeded {
            when {
                this.items.none() -> showEmptyState(
                    getString(R.string.no_completed_challenges),
                    R.drawable.ic_empty_state_no_checkin
                )
                else -> completedChallengesAdapter.setItems(this)
            }
        } otherwise {
            showError()
        }
    }

    /**
     * Follows the same flow, using an if/else in place of when, with the recent-redemptions
     * message and adapter.
     */
    private fun renderRecentRedemptions(viewState: ViewState<PocList<ContentItem>>) {
        viewState ifSucceeded {
            if (this.items.none()) {
                showEmptyState(
                    getString(R.string.no_recent_redemptions),
                    R.drawable.ic_empty_state_no_checkin
                )
            } else {
                recentRedemptionsAdapter.setItems(this)
            }
        } otherwise {
            showError()
        }
    }

    /**
     * Builds the message state and puts it in place of the list, in the same order of steps as
     * showError.
     */
    private fun showEmptyState(emptyText: String, emptyImage: Int) {
        val emptyState = EmptyState(emptyText, emptyImage)
        binding.recentRedemptionsRecyclerview.hide()
        binding.galriBexStateLayout.setState(emptyState)
        binding.galriBexStateLayout.show()
    }
}
