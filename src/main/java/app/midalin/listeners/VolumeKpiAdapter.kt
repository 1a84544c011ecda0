/*
 * Shows sales-volume KPI cards in a RecyclerView. Each card binds a name, a consumption value with
 * its unit, coloured month and year comparisons and two donut progress views. It then shows the
 * comparison groups or an empty-state layout. Creating the first holder also attaches one listener
 * that reports to the optional scroll listener: a global layout listener for a single item,
 * otherwise a LastItemScrollListener given the item count.
 */
package app.midalin.listeners

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.FormatUtils
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.model.SalesVolumeModel
import app.ui.binding.KpiVolumeCardBinding
import callbacks6.MidaLinScrollListener
import com.priratra.beesforce.R
import java.util.Locale
import text.TextUtils
import views.ViewUtils

class VolumeKpiAdapter(private val clickListener: MidaLinScrollListener?) :
    ListAdapter<SalesVolumeModel, VolumeKpiAdapter.VolumeKpiViewHolder>(DIFF_CALLBACK) {

    /**
     * Set on the first onCreateViewHolder so listeners attach once per adapter. It is never reset,
     * so a later change in item count does not register again.
     */
    private var listenerRegistered = false

    class VolumeKpiViewHolder(val binding: KpiVolumeCardBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         *  Shows the empty state and hides both comparison groups.
         * */
        fun bindEmptyState() = with(binding) {
            ViewUtils.show(galriBexKpiVolumeCardItemStateLayout)
            ViewUtils.hide(galriBexKpiVolumeCardItemGroupMonth)
            ViewUtils.hide(galriBexKpiVolumeCardItemGroupYear)
        }
    }

    @Suppress("OverridingDeprecatedMember", "DEPRECATION")
    override fun onBindViewHolder(
        holder: VolumeKpiViewHolder,
        position: Int
    ): Unit = with(holder.binding) {

        // A. Bind title
        val volumeModel = getItem(position)
        titleText.setText(volumeModel.name)

        // B. Bind kpi value
        val kpiValue = volumeModel.consumption
        // Example: null consumption shows kpi_0_hl, -1.0 shows kpi_na_hl, and 12.5 shows the
        // locale-formatted number joined with the kpi_hl unit.
        kpiValueText.text = when {
            kpiValue == null -> root.context.getString(R.string.kpi_0_hl)
            kpiValue < 0.0f -> root.context.getString(R.string.kpi_na_hl)
            else -> TextUtils.combine(
                FormatUtils.formatNullableFloat(kpiValue, Locale.getDefault()),
                root.context.getString(R.string.kpi_hl)
            )
        }

        // C. Bind comparisons' text with color
        bindComparisonColor(galriBexKpiVolumeCardItemTitleComparationMonth, volumeModel)
        bindComparisonColor(galriBexKpiVolumeCardItemTitleComparationYear, volumeModel)

        // D. Bind comparisons' progress
        val monthProgressInt = volumeModel.percentageMonthToPreviousMonthInteger
        // Progress values and texts are set even when a later branch hides the group.
        monthDonutProgress.apply {
            progress = monthProgressInt
            progressText = volumeModel.percentageMonthToPreviousMonthString
        }

        val yearProgressInt = volumeModel.percentageMonthToPreviousYearInteger
        yearDonutProgress.apply {
            progress = yearProgressInt
            progressText = volumeModel.percentageMonthToPreviousYearString
        }

        val consumption = volumeModel.consumption
        val monthMultiplier = volumeModel.percentageCurrentMonthToPreviousMonth
        val yearMultiplier = volumeModel.percentageCurrentMonthToMonthOfPreviousYear

        // The branches are checked in order. Zero, negative or null consumption shows the empty
        // state even when both percentages exist. Otherwise the empty state appears only when both
        // multipliers are null.
        when {
            consumption == null || consumption <= 0.0f ->
                holder.bindEmptyState()
            monthMultiplier == null && yearMultiplier == null ->
                holder.bindEmptyState()
            else -> {
                // Visibility is reset explicitly because recycled holders keep whatever the
                // previous item left.
                ViewUtils.hide(galriBexKpiVolumeCardItemStateLayout)
                ViewUtils.show(galriBexKpiVolumeCardItemGroupMonth)
                ViewUtils.show(galriBexKpiVolumeCardItemGroupYear)
                // Each group is shown first, then hidden again if its own multiplier is null.
                // Example: month 1.2 with a null year shows only the month group.
                monthMultiplier ?: ViewUtils.hide(galriBexKpiVolumeCardItemGroupMonth)
                yearMultiplier ?: ViewUtils.hide(galriBexKpiVolumeCardItemGroupYear)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): VolumeKpiViewHolder {
        // Read when the first holder is created, so it reflects the list submitted at that moment.
        val itemCount = getItemCount()
        val listener = clickListener
        val firstHolder = !listenerRegistered
        listenerRegistered = true

        // Only the first holder registers: exactly one item adds a global layout listener; any
        // other count adds a scroll listener keyed on the count. Both casts require parent to be
        // a RecyclerView.
        if (firstHolder && itemCount == 1)
            parent.viewTreeObserver.addOnGlobalLayoutListener(
                VisibleLayoutListener(
                    parent as RecyclerView,
                    listener
                )
            )
        else if (firstHolder)
            (parent as RecyclerView).addOnScrollListener(
                LastItemScrollListener(
                    itemCount = itemCount,
                    endListener = listener
                )
            )

        // attachToParent is false because RecyclerView adds item views itself.
        val binding =
            DataBindingUtil.inflate<KpiVolumeCardBinding>(
                LayoutInflater.from(parent.context),
                R.layout.poc_profile_kpi_card_volume_item,
                parent,
                false,
                null
            )
        return VolumeKpiViewHolder(binding)
    }

    companion object {
        /**
         * Both checks use equals, so any field change makes DiffUtil treat the item as a different
         * one rather than update it in place.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<SalesVolumeModel>() {
            override fun areItemsTheSame(
                oldItem: SalesVolumeModel,
                newItem: SalesVolumeModel
            ): Boolean = oldItem == newItem

            override fun areContentsTheSame(
                oldItem: SalesVolumeModel,
                newItem: SalesVolumeModel
            ): Boolean = oldItem == newItem
        }
    }
}
