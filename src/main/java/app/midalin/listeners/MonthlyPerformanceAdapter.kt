/*
 * Binds each KpiModel to a card with its name, a donut showing the rounded target percentage, and
 * a badge comparing this month with the previous one. The diff treats models with the same name as
 * the same item and uses full equality to decide whether to rebind. Binding picks the layout by
 * whether a target exists, then sets up the comparison views by model type and comparison value.
 */
package app.midalin.listeners

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.model.KpiModel
import app.model.RelevanceModel
import app.ui.binding.GalriBexKpiCardBinding
import extensions.hide
import extensions.show
import com.priratra.beesforce.R

class MonthlyPerformanceAdapter : ListAdapter<KpiModel, MonthlyPerformanceAdapter.MonthlyPerformanceViewHolder>(DIFF_CALLBACK) {

    companion object {
        private val DIFF_CALLBACK = MonthlyDiffCallback()
    }

    class MonthlyDiffCallback : DiffUtil.ItemCallback<KpiModel>() {
        override fun areItemsTheSame(oldItem: KpiModel, newItem: KpiModel): Boolean {
            return oldItem.name == newItem.name
        }

        override fun areContentsTheSame(oldItem: KpiModel, newItem: KpiModel): Boolean {
            return oldItem == newItem
        }
    }

    class MonthlyPerformanceViewHolder(val binding: GalriBexKpiCardBinding) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            const val VIEW_TYPE = 0
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MonthlyPerformanceViewHolder {
        val context = LayoutInflater.from(parent.context)
        val binding = GalriBexKpiCardBinding.inflate(context, parent, false)
        return MonthlyPerformanceViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MonthlyPerformanceViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.apply {
            titleText.text = item.name

            // With no target percentage the state layout replaces the card, though the donut and
            // comparison fields below are still set.
            if (item.percentageTarget == null) {
                stateLayout.show()
                cardLayout.hide()
            } else {
                stateLayout.hide()
                cardLayout.show()
            }

            val comparisonTextView: TextView = comparisonText
            val previousMonthText: TextView = lastMonthText

            // RelevanceModel items never show the comparison badge or the previous-month label,
            // whatever their comparison value.
            if (item is RelevanceModel){
                comparisonTextView.hide()
                previousMonthText.hide()
            } else {
                if (item.percentageCurrentMonthToPreviousMonth  != null){
                    comparisonTextView.show()
                    previousMonthText.show()
                    previousMonthText.text = item.previousMonthName()
                }
                else {
                    // Without a comparison value the badge hides, but the previous-month label
                    // stays visible and shows the no-item text instead of a month name.
                    comparisonTextView.hide()
                    previousMonthText.show()
                    previousMonthText.text = holder.itemView.context.getString(R.string.poc_profile_kpi_no_item_avaiable)
                }
            }

            item.roundedPercentageTarget().run {
                donutProgress.progress = this
                donutProgress.progressText = item.percentageTargetString()
            }
            // Set on every bind, even when the badge is hidden.
            comparisonText.text = item.roundedPercentageMonthToPreviousMonthString()
            item.percentageCurrentMonthToPreviousMonth?.let {
                // Zero counts as positive: a change of 0 gets the success color and up arrow,
                // while -2.5 gets the alert color and down arrow.
                val isPositive = it.toFloat() >= 0f
                val colorId = if (isPositive) R.color.color_status_success else R.color.color_status_alert
                val color = comparisonTextView.context.getColor(colorId)

                (comparisonTextView.background as GradientDrawable).apply {
                    // The badge background must be a GradientDrawable for the cast above to
                    // succeed; the stroke width is the spacing_2 dimension in pixels, truncated to
                    // an Int.
                    setStroke(comparisonTextView.context.resources.getDimension(R.dimen.spacing_2).toInt(), color)
                }
                comparisonTextView.setTextColor(color)

                comparisonTextView.setCompoundDrawablesWithIntrinsicBounds(
                    if (isPositive) R.drawable.poc_profile_ic_arrow_up else R.drawable.poc_profile_ic_arrow_down, 0 , 0, 0)
            }
        }
    }
}
