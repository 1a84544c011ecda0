/*
 * Binds one KPI to a donut card. The card is sized from the screen width, the donut shows the
 * monthly actual as a percentage, and a label under it shows the monthly target, or a fallback
 * text when there is no target.
 */
package app.kpi3

import app.dashboard2.SyviRelModel
import app.dashboard2.isIndicatorMonthActualNull
import app.dashboard2.isIndicatorMonthTargetNullOrZero
import com.priratra.beesforce.R
import kpibinding.SyviRelDonutBinding
import extensions.show

class DonutKpiViewHolder(private val binding: SyviRelDonutBinding) : KpiBaseViewHolder(binding.root) {

    override fun bind(syviRelModel: SyviRelModel) {
        with(syviRelModel) {

            val layoutParams = binding.root.layoutParams

            val spacing = binding.root.context.resources.getDimensionPixelSize(R.dimen.spacing_20)

            // The width is half the screen width less one spacing_20 gap, and the height is 1.66
            // times that. For example, a 1080 px screen with a 40 px gap gives a 500 × 830 px
            // card.
            layoutParams.width = (binding.root.resources.displayMetrics.widthPixels * 0.50f).toInt() -
                spacing

            layoutParams.height = (layoutParams.width * 1.66).toInt()

            binding.apply {

                val kpiName = syviRelModel.name

                titleView.show()
                titleView.text = kpiName
                progress.show()

                // An absent actual with a real target reads as 0%. Otherwise the actual is used,
                // with null treated as 0.
                if (isIndicatorMonthActualNull(syviRelModel) && !isIndicatorMonthTargetNullOrZero(syviRelModel)) {
                    progress.progress = 0
                    progress.progressText = "0%"
                } else {
                    val calculatedMonthAct = indicators?.month?.actual
                    val calculatedMonth = calculatedMonthAct?.toFloat() ?: 0f

                    progress.progress = calculatedMonth.toInt()
                    progress.progressText = progress.context.getString(
                        R.string.arg_percentage_icon,
                        calculatedMonth
                    )

                    // Fractions below 1 truncate to 0 and show "0%", so 0.4 gives progress 0. A
                    // negative actual such as -5.0 sets progress to -5 but shows "-%".
                    when {
                        calculatedMonth.toInt() == 0 -> progress.progressText = "0%"
                        else -> {
                            when {
                                calculatedMonthAct == null -> {
                                    progress.progressText = "-%"
                                }
                                calculatedMonthAct < 0.0 -> {
                                    progress.progressText = "-%"
                                }
                            }
                        }
                    }
                }

                targetLabel.show()
                // The label is formatted first with the raw target, then replaced when the target
                // is null or exactly 0.0.
                targetLabel.text =
                    targetLabel.context.getString(R.string.target_arg_percentage, indicators?.month?.target)
                val target = indicators?.month?.target
                val isTargetAvailable = target != null && target != 0.0
                if (isTargetAvailable.not()) targetLabel.text = targetLabel.context.getString(R.string.target_without_percentage)
            }
        }
    }
}
