/*
 * Shows one page of performance charts for the DateRange passed in through newInstance's
 * arguments. onCreate reads that range, observes the shared view model's categories through a
 * FragmentObserver and launches loadUserKpis. onCreateView binds the donut and title views,
 * onViewCreated sets the title for the range, and onDestroyView drops the binding.
 * updateDonutProgress fills a given donut from a SyviRelModel, picking yesterday's or the month's
 * actual value by range. The lifecycle callbacks are wrapped in TraceMachine enter and exit calls.
 */
package com.priratra.ontap.quaterix.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import app.quaterix.ui.QuateRixViewModel
import app.quaterix.ui.FragmentObserver
import ui.charts.ChartsBinding
import androidx.viewbinding.ViewBindings as ViewFinder
import com.priratra.beesforce.R
import com.priratra.ontap.uitoolkit.charts.DonutProgress
import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.tracing.Trace
import com.newrelic.agent.android.tracing.TraceMachine
import app.dashboard2.SyviRelModel
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import app.period.DateRange
import app.perf.resolveScreenName

@Instrumented
class QuateRixFragment : Fragment(), TraceFieldInterface {
    private var _nr_trace: Trace? = null
    /**
     * sharedViewModel scopes the view model to the host activity, so both pager pages and
     * QuateRixActivity use one QuateRixViewModel instance.
     */
    val viewModel by sharedViewModel<QuateRixViewModel>()
    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    @JvmField var binding: ChartsBinding? = null
    /**
     * Null until onCreate reads the arguments, and also when no range was passed.
     */
    private var performanceType: DateRange? = null

    companion object {
        @JvmStatic
        fun newInstance(quateRixType: DateRange) =
                QuateRixFragment().apply {
                    val bundle = Bundle()
                    // This key must match the one read in onCreate, or performanceType stays null.
                    bundle.putParcelable("quateRixType", quateRixType)
                    arguments = bundle
                }
    }

    override fun _nr_setTrace(trace: Trace?) {
        _nr_trace = trace
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // enterMethod is tried twice; after a second NoSuchFieldError the view is created untraced.
        for (attempt in 0 until 2) {
            try {
                // Starts a traced section that the exitMethod call before the successful return
                // closes.
                TraceMachine.enterMethod(null, "QuateRixFragment#onCreateView", null)
                break
            } catch (e: NoSuchFieldError) {
                continue
            }
        }
        val rootView = inflater.inflate(R.layout.fragment_bdr_performance, container, false)
        // Required child views are looked up in turn; the id of the first missing one is reported
        var missingId = R.id.divider_validated_tasks_from_gps
        // The two divider views, like the text views checked below without being stored, are only
        // verified to exist and are not kept in the binding.
        if (ViewFinder.findChildViewById<View>(rootView, missingId) != null) {
            missingId = R.id.dividerView
            if (ViewFinder.findChildViewById<View>(rootView, missingId) != null) {
                missingId = R.id.gps_donut_progress
                val gpsDonutProgress = ViewFinder.findChildViewById(rootView, missingId) as DonutProgress?
                if (gpsDonutProgress != null) {
                    missingId = R.id.gps_text_view
                    if (ViewFinder.findChildViewById(rootView, missingId) as TextView? != null) {
                        missingId = R.id.tasks_done_donut_progress
                        val tasksDoneDonutProgress =
                                ViewFinder.findChildViewById(rootView, missingId) as DonutProgress?
                        if (tasksDoneDonutProgress != null) {
                            missingId = R.id.tasks_done_numbers_text_view
                            if (ViewFinder.findChildViewById(rootView, missingId) as TextView? != null) {
                                missingId = R.id.tasks_done_text_view
                                if (ViewFinder.findChildViewById(rootView, missingId) as TextView? != null) {
                                    missingId = R.id.title_text_view
                                    val titleTextView =
                                            ViewFinder.findChildViewById(rootView, missingId) as TextView?
                                    if (titleTextView != null) {
                                        missingId = R.id.validated_tasks_donut_progress
                                        val validatedTasksDonutProgress =
                                                ViewFinder.findChildViewById(rootView, missingId) as DonutProgress?
                                        if (validatedTasksDonutProgress != null) {
                                            missingId = R.id.validated_tasks_text_view
                                            if (ViewFinder.findChildViewById(rootView, missingId) as TextView? != null) {
                                                val root = rootView as ConstraintLayout
                                                // Only the root, the three donuts and the title are
                                                // kept, because later code in this class reads just
                                                // titleTextView and donuts passed in by callers.
                                                binding = ChartsBinding(
                                                        root,
                                                        gpsDonutProgress,
                                                        tasksDoneDonutProgress,
                                                        titleTextView,
                                                        validatedTasksDonutProgress
                                                )
                                                TraceMachine.exitMethod()
                                                return root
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
        // Reached only when a lookup returned null; missingId names the first view that was
        // absent.
        throw NullPointerException(
                "Missing required view with ID: " + rootView.resources.getResourceName(missingId)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // onCreate runs before onCreateView, so tracing for this fragment starts here.
        TraceMachine.startTracing("QuateRixFragment")
        for (attempt in 0 until 2) {
            try {
                TraceMachine.enterMethod(null, "QuateRixFragment#onCreate", null)
                break
            } catch (e: NoSuchFieldError) {
                continue
            }
        }
        super.onCreate(savedInstanceState)
        // Read before observing and loading, so observer callbacks and updateDonutProgress already
        // see the page's range.
        performanceType = arguments?.getParcelable("quateRixType")
        viewModel.categories.observe(this, FragmentObserver(this, 0))
        // Each page calls this in its own onCreate, so with two pages the shared view model
        // receives two loadUserKpis calls.
        viewModel.run { viewModelScope.launch { loadUserKpis() } }
        TraceMachine.exitMethod()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the views, because the fragment can outlive its view while it sits in the
        // pager.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        resolveScreenName(this, "")
        if (performanceType == DateRange.LAST_DAY) {
            // binding is set by onCreateView, which always runs before onViewCreated, so the
            // assertion holds here.
            binding!!.titleTextView.text = getString(R.string.last_day_fragment_title)
        } else if (performanceType == DateRange.CURRENT_MONTH) {
            // Any other range, or a null one, leaves the title as the layout defines it.
            binding!!.titleTextView.text = getString(R.string.current_month_fragment_title)
        }
    }

    fun updateDonutProgress(kpis: SyviRelModel?, donutProgress: DonutProgress) {
        // LAST_DAY reads indicators.yesterday.actual; every other range, including null, reads
        // indicators.month.actual. A null at any step of the chain, or a null kpis, gives null.
        val divisionBy = when (performanceType) {
            DateRange.LAST_DAY -> kpis?.indicators?.yesterday?.actual
            else -> kpis?.indicators?.month?.actual
        }
        if (divisionBy == null) {
            // With no value the ring is emptied and shows a placeholder text rather than a
            // percentage.
            donutProgress.progress = 0
            donutProgress.progressText = getString(R.string.bdr_performance_donut_without_progress_value)
        } else {
            donutProgress.progress = divisionBy.toInt()
            // The ring gets divisionBy.toInt(), while the label is formatted from the unconverted
            // value.
            donutProgress.progressText = getString(R.string.arg_percentage_icon, divisionBy)
        }
    }
}
