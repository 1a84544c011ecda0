/*
 * Builds the performance screen: it inflates the layout and binds its views by hand, sets the
 * header image, and fills a ViewPager2 with two QuateRixFragment pages, last day first and current
 * month second. The footer and back buttons get listener objects built with 0 and this activity.
 * The view model's hasTasksToday LiveData is observed through a SwitchObserver before its check is
 * launched. updateContentText lets other code swap the footer button's text with a fade; it reads
 * binding, so onCreate must have run first.
 */
package com.priratra.ontap.quaterix.ui

import android.os.Bundle
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import androidx.viewpager2.widget.ViewPager2
import app.quaterix.ui.QuateRixPagerAdapter
import app.quaterix.ui.QuateRixViewModel
import app.quaterix.ui.NavigationClickListener
import app.quaterix.ui.SwitchClickListener
import app.quaterix.ui.SwitchObserver
import bindings.BdrPerformanceActivityBinding
import androidx.viewbinding.ViewBindings as ViewFinder
import com.priratra.beesforce.R
import com.priratra.ontap.common.views.activity.BaseRefreshTokenActivity
import app.drawable.DrawableType
import app.drawable.DrawableTypeResolver
import app.featureflags.FeatureFlags
import app.navigation2.PerformanceNavigation
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.period.DateRange
import kotlinx.coroutines.delay as activityDelay
import views.ViewUtils.fadeIn
import views.ViewUtils.fadeOut
import com.priratra.ontap.uitoolkit.button.BFFooterButton

/**
 * Hosts a two-page pager of QuateRixFragment pages (last day, then current month) above a
 * footer button whose text can be swapped with a fade.
 */
class QuateRixActivity : BaseRefreshTokenActivity() {
    /**
     * Assigned in onCreate; any access before that throws UninitializedPropertyAccessException.
     */
    lateinit var binding: BdrPerformanceActivityBinding

    val viewModel by viewModel<QuateRixViewModel>()
    val featureFlags by inject<FeatureFlags>()
    /**
     * Holds Koin's Lazy itself rather than delegating to it, so callers read navigator.value to
     * get the PerformanceNavigation.
     */
    @JvmField val navigator = inject<PerformanceNavigation>()

    @JvmField var isContentLoading: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Builds the binding by hand; the run block either returns a complete binding or throws,
        // so binding is never left half-filled.
        binding = run {
            val rootView = layoutInflater.inflate(R.layout.activity_quaterix, null, false)
            // Required child views are looked up in turn; the id of the first missing one is reported
            var missingId = R.id.back_image_button
            val backButton = ViewFinder.findChildViewById(rootView, missingId) as ImageButton?
            if (backButton != null) {
                missingId = R.id.center_badge_barrier
                // The barrier is only checked for presence and is not kept in the binding.
                if (ViewFinder.findChildViewById(rootView, missingId) as Barrier? != null) {
                    missingId = R.id.performance_button
                    val performanceButton =
                            ViewFinder.findChildViewById(rootView, missingId) as BFFooterButton?
                    if (performanceButton != null) {
                        missingId = R.id.performance_image_view
                        val performanceImageView =
                                ViewFinder.findChildViewById(rootView, missingId) as ImageView?
                        if (performanceImageView != null) {
                            missingId = R.id.performance_title_month_text_view
                            val performanceTitleMonthTextView =
                                    ViewFinder.findChildViewById(rootView, missingId) as TextView?
                            if (performanceTitleMonthTextView != null) {
                                missingId = R.id.performance_title_text_view
                                val performanceTitleTextView =
                                        ViewFinder.findChildViewById(rootView, missingId) as TextView?
                                if (performanceTitleTextView != null) {
                                    missingId = R.id.performance_view_pager
                                    val performanceViewPager =
                                            ViewFinder.findChildViewById(rootView, missingId) as ViewPager2?
                                    if (performanceViewPager != null) {
                                        // The cast assumes the layout's root is a
                                        // ConstraintLayout; a different root type would throw
                                        // ClassCastException here.
                                        return@run BdrPerformanceActivityBinding(
                                                rootView as ConstraintLayout,
                                                backButton,
                                                performanceButton,
                                                performanceImageView,
                                                performanceTitleMonthTextView,
                                                performanceTitleTextView,
                                                performanceViewPager
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when a lookup above returned null; missingId still holds that view's
            // id, so the message names the first absent view.
            throw NullPointerException(
                    "Missing required view with ID: " + rootView.resources.getResourceName(missingId)
            )
        }
        setContentView(binding.root)

        pendingRequestId = "QuateRixActivity"

        val ontapWalletTextViewDrawable =
                DrawableTypeResolver.resolveFlag(DrawableType.Performance.DrawableTypeDefault)
        // resolveFlag yields a drawable resource id for the default performance image.
        binding.performanceImageView.setImageResource(ontapWalletTextViewDrawable)

        // Page order follows list order: position 0 is LAST_DAY and position 1 is CURRENT_MONTH.
        val quateRixFragmentsList = arrayListOf<Fragment>()
        quateRixFragmentsList
                .add(QuateRixFragment.newInstance(DateRange.LAST_DAY))
        quateRixFragmentsList
                .add(QuateRixFragment.newInstance(DateRange.CURRENT_MONTH))

        // The adapter gets the activity's fragment manager and lifecycle, so the pages are managed
        // with this activity.
        binding.performanceViewPager.adapter =
                QuateRixPagerAdapter(
                        supportFragmentManager,
                        quateRixFragmentsList,
                        lifecycle
                )

        binding.performanceButton.setOnClickListener(SwitchClickListener(0, this))
        binding.backButton.setOnClickListener(NavigationClickListener(0, this))
        // setOnClickListener marks a view clickable, so this line must come after it for the back
        // button to start unclickable.
        binding.backButton.isClickable = false

        // Registered with this activity as lifecycle owner, so updates arrive only while it is
        // started and stop when it is destroyed.
        viewModel.hasTasksToday.observe(this, SwitchObserver(0, this))
        // Runs in viewModelScope, so the check lives with the view model rather than with this
        // activity instance.
        viewModel.run { viewModelScope.launch { verifyHasTasksToday() } }
    }

    companion object {
        const val DEFAULT_POSITION = 0

        /**
         * Must be called from a coroutine; the whole swap takes about 800 ms.
         */
        suspend fun updateContentText(activity: QuateRixActivity, text: String) {
            val button = activity.binding.performanceButton
            fadeOut(button.contentTextView, 400L)
            // Waits for the 400 ms fade-out to finish so the text changes while the content view
            // is hidden; without it the new text would show during the fade-out.
            activityDelay(400L)
            button.text = text
            fadeIn(button.contentTextView, 400L)
        }
    }
}
