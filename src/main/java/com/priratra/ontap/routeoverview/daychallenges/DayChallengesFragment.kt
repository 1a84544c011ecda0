/*
 * Shows the day's challenges as a list inside a scrollable screen, with a go-to-route footer
 * button, an optional back button and a button that scrolls back to the top. The view is inflated
 * and checked in onCreateView, then wired in onViewCreated. There the list adapter is created,
 * listeners and the back-press callback are attached, the view model's data is observed and the
 * challenge load is started. Several internal and @JvmField members are reached by helper objects
 * that receive this fragment, such as the scroll listener, the data observer and the back
 * callback.
 */
package com.priratra.ontap.routeoverview.daychallenges

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.analytics2.AnalyticsTracker
import lifecycle.FragmentCallbacks as ChallengeRepository
import challenges.ConversationComponent
import app.fragments.DayChallengesBackCallback
import app.fragments.DayChallengesFragmentArgs
import app.fragments.OverviewViewModel as DynamicReviewScreenViewModel
import app.fragments.FinishAffinityAction
import app.fragments.FragmentLiveDataObserver
import app.fragments.GoUpScrollListener
import com.priratra.beesforce.R
import com.priratra.ontap.uitoolkit.button.BFFooterButton
import app.challenge.DayChallengeSpacingDecoration
import app.drawable.DrawableType
import app.drawable.DrawableTypeResolver
import app.features3.PerformanceFeature as FeatureFlagKey
import app.featureflags.FeatureFlags
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import routebindings.FragmentDayChallengesBinding
import app.routeoverview.navigation.DayChallengesFragmentListener
import app.perf.ViewTextUtils
import app.animation.ViewAnimations.setDebouncedClickListener

class DayChallengesFragment : Fragment() {
    /**
     * This is non-null only while the view exists. onDestroyView clears it so the fragment does
     * not hold the view hierarchy after it is torn down.
     */
    @JvmField internal var binding: FragmentDayChallengesBinding? = null
    /**
     * lateinit, so anything that reads it before onViewCreated assigns it throws.
     */
    internal lateinit var adapter: ConversationComponent
    private val taskRepository: DayChallengesFragmentListener by inject()
    internal val challengeRepository: ChallengeRepository by inject()
    private val viewModel: DynamicReviewScreenViewModel by viewModel()
    /**
     * The Lazy itself is kept exposed, and tracker below delegates to it, so both resolve the same
     * injected instance.
     */
    @JvmField internal val trackerLazy = inject<AnalyticsTracker>()
    internal val tracker: AnalyticsTracker by trackerLazy
    private val featureFlags: FeatureFlags by inject()
    @JvmField val navArgsLazy = navArgs<DayChallengesFragmentArgs>()
    private val args: DayChallengesFragmentArgs by navArgsLazy

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = layoutInflater.inflate(R.layout.fragment_day_challenges, container, false)
        val backImageButton = ViewBindings.findChildViewById<ImageView>(view, R.id.back_image_button)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.back_image_button)
            )
        val buttonGoToRoute = ViewBindings.findChildViewById<BFFooterButton>(view, R.id.button_go_to_route)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.button_go_to_route)
            )
        val dayChallengeNestedScroll =
            ViewBindings.findChildViewById<NestedScrollView>(view, R.id.day_challenge_nested_scroll)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(R.id.day_challenge_nested_scroll)
                )
        // This view, the title and the subtitle are only checked for presence. They are not passed
        // into the binding.
        ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.fragment_day_challenge_constraint)
            ?: throw NullPointerException(
                "Missing required view with ID: " +
                    view.resources.getResourceName(R.id.fragment_day_challenge_constraint)
            )
        val goUpButton = ViewBindings.findChildViewById<ImageButton>(view, R.id.go_up_button)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.go_up_button)
            )
        val imageViewBadge = ViewBindings.findChildViewById<ImageView>(view, R.id.imageView_badge)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.imageView_badge)
            )
        val recyclerViewTasks = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recyclerView_tasks)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.recyclerView_tasks)
            )
        ViewBindings.findChildViewById<TextView>(view, R.id.textView_subtitle)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.textView_subtitle)
            )
        ViewBindings.findChildViewById<TextView>(view, R.id.textView_title)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.textView_title)
            )
        val root = view as ConstraintLayout
        binding = FragmentDayChallengesBinding(
            root,
            backImageButton,
            buttonGoToRoute,
            dayChallengeNestedScroll,
            goUpButton,
            imageViewBadge,
            recyclerViewTasks,
        )
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewTextUtils.resolveScreenName(this, "")
        val linearLayoutManager = LinearLayoutManager(requireContext())
        // A new adapter is created on each onViewCreated, so a recreated view never reuses the
        // adapter attached to the previous RecyclerView.
        adapter = ConversationComponent(tracker)
        with(binding!!.recyclerViewTasks) {
            layoutManager = linearLayoutManager
            // Inside with(), a bare adapter would refer to the RecyclerView's own property, so the
            // fragment's field is named explicitly.
            adapter = this@DayChallengesFragment.adapter
            addItemDecoration(DayChallengeSpacingDecoration(requireContext()))
        }
        binding!!.dayChallengeNestedScroll.setOnScrollChangeListener(
            GoUpScrollListener(this),
        )
        binding!!.imageViewBadge.setImageResource(
            DrawableTypeResolver.resolveFlag(
                type = DrawableType.DEFAULT,
            ),
        )
        binding!!.buttonGoToRoute.setDebouncedClickListener(FinishAffinityAction(this))

        binding!!.backImageButton.setOnClickListener {
            findNavController().navigate(
                DayChallengesFragmentDirections.actionDayChallengesFragmentToDayUploadFragment(),
            )
        }
        // Bound to viewLifecycleOwner, so the observer is removed when the view is destroyed and a
        // fresh one is added when it is recreated.
        viewModel.dataLiveData.observe(viewLifecycleOwner, FragmentLiveDataObserver(this, 0))
        // Launched in the view model's scope rather than the view's, so the load keeps running
        // across view destruction. It is started again each time the view is created.
        viewModel.viewModelScope.launch {
            viewModel.loadDayChallenges()
        }
        // Tied to viewLifecycleOwner, so the callback is removed with the view and does not pile
        // up when the view is recreated.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            DayChallengesBackCallback(this),
        )

        // GONE rather than INVISIBLE, so with the flag off the back button takes no space in the
        // layout.
        if (featureFlags.isFeatureEnabled(FeatureFlagKey.SHOW_PERFORMANCE_OVERVIEW)) {
            binding!!.backImageButton.visibility = View.VISIBLE
        } else {
            binding!!.backImageButton.visibility = View.GONE
        }
        binding!!.goUpButton.setOnClickListener {
            // Safe calls mean a click that arrives after onDestroyView has cleared the binding
            // does nothing.
            binding?.dayChallengeNestedScroll?.smoothScrollTo(0, 0)
        }
    }

    companion object {
        const val defaultValue = 0
    }
}
