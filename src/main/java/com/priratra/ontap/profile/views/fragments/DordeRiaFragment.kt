/*
 * Shows a variable-compensation summary built from a DordeRiaModel passed in the fragment
 * arguments, or an empty state when that model has no KPIs. All of the work happens once in
 * onViewCreated. It fills a donut chart and a legend grid with the top five KPIs plus an
 * aggregated "other" entry, adds an optional monetary goal and a last-updated line, and sets up a
 * breakdown list. View access goes through binding, which is valid only between onCreateView and
 * onDestroyView. The activity-shared view model supplies the feature flags, and the scroll
 * listener receives a shared boolean holder.
 */
package com.priratra.ontap.profile.views.fragments

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.room.DateUtils
import app.animation.ViewAnimations.setDebouncedClickListener
import app.callbacks.HideScrollTopAction
import app.callbacks.DordeRiaScrollListener
import com.priratra.beesforce.R
import com.priratra.ontap.profile.views.fragments.DordeRiaBinding
import app.ui.donut.DonutArc
import app.ui.donut.DonutSection
import emptystate.EmptyState
import app.features3.ProfileFeature
import java.text.DateFormatSymbols
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlin.jvm.internal.Ref
import app.kpi3.KpiBreakdownAdapter
import app.kpi3.KpiOverviewAdapter
import app.compensation.OtherKpis as KpiOtherItem
import app.kpi3.model.KpiOverviewItem
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import app.perf.ViewTextUtils
import app.profile.DordeRiaViewModel
import app.evnenor.DordeRiaModel
import extensions.hide
import extensions.show

class DordeRiaFragment : Fragment() {
    /**
     * Koin's sharedViewModel scopes this instance to the host activity; here it is read only for
     * feature flags.
     */
    val viewModel: DordeRiaViewModel by sharedViewModel()

    val compensationModel: DordeRiaModel? by lazy {
        // Yields null when the argument is absent or not a DordeRiaModel.
        arguments?.getParcelable<Parcelable>("VARIABLE_COMPENSATION_MODEL_EXTRA") as? DordeRiaModel
    }
    /**
     * Set in onCreateView and nulled in onDestroyView so the fragment holds no views after they
     * are destroyed.
     */
    private var _binding: DordeRiaBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView clears it.
     */
    val binding get() = _binding!!

    /**
     * Both adapters are assigned only inside the has-KPIs branch, and the breakdown adapter also
     * needs kpisWithType to be non-null; reading either one otherwise throws
     * UninitializedPropertyAccessException.
     */
    lateinit var overviewAdapter: KpiOverviewAdapter
    lateinit var targetBreakdownAdapter: KpiBreakdownAdapter

    /**
     * Fades the back-to-top button to full opacity over 250 ms and re-enables clicks; it runs at
     * the end of onViewCreated in both branches.
     */
    fun showContent() {
        binding.backTopBtn.animate().alpha(1f).setDuration(250L).start()
        binding.backTopBtn.isClickable = true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DordeRiaBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()

        _binding = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        ViewTextUtils.resolveScreenName(this@DordeRiaFragment, "")

        val kpis = compensationModel

        // False when the argument is missing, its kpis list is null or the list is empty, any of
        // which routes to the empty state below.
        val hasKpis = kpis?.kpis?.isNotEmpty() ?: false

        if (hasKpis) {
            binding.groupOverview.show()

            if (kpis != null) {
                // Gráfico Donut
                val kpiItems = mutableListOf<KpiOverviewItem>()
                // Orders by weightPercent descending, then typeName ascending on ties: weights
                // B=30, A=30, C=10 give A, B, C.
                val ordered = kpis.kpis.sortedWith(compareBy({ -it.weightPercent }, { it.typeName }))

                // At most five KPIs get their own colour, chosen by rank; rank index 4 and beyond
                // falls to the success colour.
                val top = minOf(5, ordered.size)
                for (i in 0 until top) {
                    val kpi = ordered[i]
                    val color =
                        when (i) {
                            0 -> R.color.color_primary_02
                            1 -> R.color.color_secondary_01
                            2 -> R.color.color_tertiary_01
                            3 -> R.color.color_tertiary_02
                            else -> R.color.color_status_success
                        }
                    kpiItems.add(KpiOverviewItem(kpi.typeName, color, kpi.achievedPercent))
                }
                // With seven KPIs, ranks six and seven are folded into one neutral-coloured entry:
                // achieved percents 4 and 6 give an "other" value of 10.
                if (ordered.size > 5) {
                    var totalOther = 0f
                    for (i in 5 until ordered.size) {
                        totalOther += ordered[i].achievedPercent
                    }
                    kpiItems.add(
                        KpiOverviewItem(
                            getString(R.string.variable_compensation_other),
                            R.color.color_neutral_05,
                            totalOther,
                        ),
                    )
                }

                // Monetary amounts appear only when this flag is on; both are formatted with two
                // decimals and the local currency symbol.
                if (viewModel.featureFlags.isEnabled(ProfileFeature.PROFILE_VARIABLE_COMPENSATION_MONETARY_VALUE_FEATURE_FLAG)) {
                    val symbol = kpis.localCurrencySymbol
                    val currentQuantity =
                        DordeRiaViewModel.CurrencyFormatter.formatCurrency(symbol, 2, kpis.amountAchieved)
                    val goal = DordeRiaViewModel.CurrencyFormatter.formatCurrency(symbol, 2, kpis.amountGoal)

                    // Appends to whatever text the goal label already holds, producing e.g. "Goal:
                    // 1,200.00/5,000.00" across the three views.
                    binding.txtOverviewGoal.append(": ")
                    binding.txtOverviewGoalCurrent.text = currentQuantity
                    binding.txtOverviewGoalLimit.text = "/$goal"
                    binding.groupGoal.show()
                }
                val percentage = kpis.amountAchievedPercent
                binding.txtPercentage.text = getString(R.string.variable_compensation_percentage, percentage)
                val sections =
                    kpiItems.map { kpi ->
                        DonutSection(
                            name = kpi.name,
                            color = ContextCompat.getColor(requireContext(), kpi.colorRes),
                            amount = kpi.percent,
                        )
                    }

                val donutProgressView = binding.donutView

                // Arcs are matched by name below, so duplicate names would merge; this check
                // throws IllegalStateException instead, for example if a KPI's typeName equals the
                // localized "other" label.
                check(sections.map { it.name }.distinct().size == sections.size) {
                    "Multiple sections with same name found"
                }

                // Negative amounts get no arc but stay in the sections list assigned further down.
                val arcsToAdd = sections.filter { it.amount >= 0f }

                // A missing arc is inserted at index 0, so later, smaller sections end up ahead of
                // earlier ones in the arcs list; an existing arc with that name only has its
                // colours updated.
                for (section in arcsToAdd) {
                    val arcsWithTheSameName = donutProgressView.arcs.filter { it.name == section.name }
                    val arcExists = donutProgressView.containsSection(section.name)

                    if (!arcExists) {
                        donutProgressView.arcs.add(
                            0,
                            DonutArc(
                                name = section.name,
                                radius = donutProgressView.radius,
                                color = section.color,
                                strokeWidth = donutProgressView.strokeWidth,
                                lineStrokeCap = donutProgressView.strokeCap,
                                dashFraction = donutProgressView.masterProgress,
                                dashMultiplier = 0f,
                                gapAngle = donutProgressView.gapWidthDegrees,
                                sweepAngle = donutProgressView.gapAngleDegrees,
                                direction = donutProgressView.direction,
                            ),
                        )
                    } else {
                        for (arc in arcsWithTheSameName) {
                            arc.color = section.color
                            arc.paint.color = section.color
                        }
                    }
                }

                // The sections are replaced wholesale before redraw, so the chart reflects only
                // this model.
                donutProgressView.sections.clear()
                donutProgressView.sections.addAll(sections.toList())
                donutProgressView.redraw()

                overviewAdapter = KpiOverviewAdapter(kpiItems)
                binding.recyclerOverview.adapter = overviewAdapter
                // The span count is capped at three rows in a horizontal grid, and
                // checkLayoutParams forces each item to half the list width and accepts all
                // params. For example, six items fill three rows by two columns.
                binding.recyclerOverview.layoutManager =
                    object : GridLayoutManager(requireContext(), minOf(kpiItems.size, 3), RecyclerView.HORIZONTAL, false) {
                        override fun checkLayoutParams(lp: RecyclerView.LayoutParams): Boolean {
                            lp.width = width / 2
                            return true
                        }
                    }
                // updatedAt is parsed as an ISO date-time in UTC. The hour is not padded but the
                // minute is, so 9 h 5 min becomes "9:05".
                val iso = kpis.updatedAt
                val zdt = DateUtils.parseUtcDateTime(iso, DateTimeFormatter.ISO_DATE_TIME)
                val hh = zdt.hour
                val min = zdt.minute.toString().padStart(2, '0')
                val time = "$hh:$min"
                // Month.ordinal is zero-based, matching the months array (0 is the first month);
                // names come from default-locale DateFormatSymbols.
                val monthEnglish = DateFormatSymbols().months[zdt.month.ordinal]
                // Only the first character is upper-cased, with Locale.ROOT, and an empty name
                // passes through unchanged.
                val monthCapitalized =
                    if (monthEnglish.isNotEmpty()) {
                        val first = monthEnglish[0].toString().uppercase(Locale.ROOT)
                        first + monthEnglish.substring(1)
                    } else {
                        monthEnglish
                    }
                val day = zdt.dayOfMonth
                binding.txtUpdatedOn.text =
                    getString(R.string.variable_compensation_last_updated, monthCapitalized, day, time)
            }

            // The three other-KPI percentages form a single extra row for the breakdown adapter.
            // If kpisWithType is null, no adapter is set and tvShowMore keeps its layout
            // visibility.
            if (kpis != null) {
                val otherItem =
                    KpiOtherItem(
                        kpis.otherKpiWeightPercent,
                        kpis.otherKpiAchievedPercent,
                        kpis.otherKpiActualAchievedPercent,
                    )

                kpis.kpisWithType?.let { kpi ->

                    targetBreakdownAdapter = KpiBreakdownAdapter(kpi, otherItem)
                    binding.recyclerTargetBreakdown.adapter = targetBreakdownAdapter
                    // Nulling the item animator turns off RecyclerView change animations for this
                    // list.
                    binding.recyclerTargetBreakdown.itemAnimator = null

                    // "Show more" appears only for more than six entries: seven shows it, six
                    // hides it.
                    if (kpi.size > 6) {
                        binding.tvShowMore.show()
                    } else {
                        binding.tvShowMore.hide()
                    }
                }
            }
        } else {
            // Reached when there is no model or it has no KPIs; this path shows an icon and error
            // message in place of the overview.
            binding.stateLayout.show()
            val emptyState: EmptyState =
                EmptyState(
                    iconRes = R.drawable.ic_full_hive,
                    messageRes = R.string.variable_compensation_error,
                )
            binding.stateLayout.setState(emptyState)
        }

        // Registered in both branches, this click listener navigates to the details destination
        // through the nav graph action.
        binding.tvShowMore.setOnClickListener { this@DordeRiaFragment.findNavController().navigate(R.id.action_dordeRiaFragment_to_dordeRiaDetailsFragment) }

        binding.backTopBtn.setDebouncedClickListener(HideScrollTopAction(this))

        showContent()

        // A mutable boolean holder starting at true, handed to the scroll listener along with the
        // fragment.
        val enableEvent = Ref.BooleanRef()
        enableEvent.element = true

        binding.scrollView.setOnScrollChangeListener(DordeRiaScrollListener(this, enableEvent))
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
