/*
 * Fills one KPI row from a SyviRelModel: its name, formatted percentage, a progress bar, and
 * target, current, trend and daily values with their labels. Each bind shows every view again
 * except the daily pair, which is shown only when showDaily is true and hidden otherwise, so a
 * recycled holder does not keep visibility from an earlier model.
 */
package app.kpi3

import app.dashboard2.SyviRelModel
import views.ViewUtils
import kpibinding.SyviRelBinding

class SyviRelViewHolder(
    val binding: SyviRelBinding,
    val showDaily: Boolean
) : KpiBaseViewHolder(itemRoot = binding.root) {

    override fun bind(syviRelModel: SyviRelModel) {
        val name = syviRelModel.name
        binding.syviRelName.apply {
            ViewUtils.show(this)
            text = name
        }
        val percentage = syviRelModel.progressBarPercentageValueFormatted()
        binding.syviRelPercentage.apply {
            ViewUtils.show(this)
            text = percentage
        }
        binding.progressBar.apply {
            ViewUtils.show(this)
            val month = syviRelModel.indicators?.month
            val target = month?.target
            val actual = month?.actual

            // Without a target, max is left as it was, either the layout default or the value from
            // an earlier bind.
            if (target != null) max = target.toInt()
            if (month != null) {
                // Progress is the actual value only when the target is above 0 and actual is
                // present; target 200 with actual 150 gives a bar at 150 of 200, while a target of
                // 0 gives 0.
                progress = if ((month.target?.toInt() ?: 0) > 0 && actual != null) actual.toInt() else 0
            } else {
                progress = 0
            }
        }
        val targetLabel = binding.syviRelTargetLabel
        binding.syviRelTargetValue.apply {
            val value = syviRelModel.progressBarTargetValueFormatted()
            ViewUtils.show(targetLabel)
            ViewUtils.show(this)
            text = value
        }
        val currentLabel = binding.syviRelCurrentLabel
        binding.syviRelCurrentValue.apply {
            val value = syviRelModel.progressBarActualValueFormatted()
            ViewUtils.show(currentLabel)
            ViewUtils.show(this)
            text = value
        }
        val trendLabel = binding.syviRelTrendLabel
        binding.syviRelTrendValue.apply {
            val value = syviRelModel.progressBarTrendValueFormatted()
            ViewUtils.show(trendLabel)
            ViewUtils.show(this)
            text = value
        }
        val dailyLabel = binding.syviRelDailyLabel
        binding.syviRelDailyValue.apply {
            // The average is formatted even when the daily pair stays hidden.
            val value = syviRelModel.progressBarAverageValueFormatted()
            if (!showDaily) {
                ViewUtils.hide(dailyLabel)
                ViewUtils.hide(this)
            } else {
                ViewUtils.show(dailyLabel)
                ViewUtils.show(this)
                text = value
            }
        }
    }

}
