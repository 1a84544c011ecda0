/*
 * Renders a KPI breakdown with a labelled progress bar for each KPI. When the list is long and not
 * collapsed, a closing summary row built from the summary object stands for the rest. Rows come
 * from the constructor's items list rather than the ListAdapter's own list. The collapsed flag
 * decides three things together: how many rows getItemCount reports, whether position 5 shows a
 * KPI or the summary, and which animation rows from position 5 onward play when bound.
 */
package app.kpi3

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.compensation.OtherKpis
import extensions.show
import app.profile.DordeRiaViewModel.CurrencyFormatter
import app.kpi3.databinding.ItemTargetBreakdownBinding
import app.evnenor.DordeRiaKpisWithTypeModel
import com.priratra.beesforce.R

class KpiBreakdownAdapter(
    val items: List<DordeRiaKpisWithTypeModel>,
    val summary: OtherKpis
) : ListAdapter<DordeRiaKpisWithTypeModel, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    companion object {
        /**
         * Both checks use ==, so a KPI whose values change is treated as a different item rather
         * than an updated one.
         */
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<DordeRiaKpisWithTypeModel>() {
            override fun areItemsTheSame(
                oldItem: DordeRiaKpisWithTypeModel, newItem: DordeRiaKpisWithTypeModel
            ): Boolean = oldItem == newItem

            override fun areContentsTheSame(
                oldItem: DordeRiaKpisWithTypeModel, newItem: DordeRiaKpisWithTypeModel
            ): Boolean = oldItem == newItem
        }
    }

    /**
     * When true, every KPI gets its own row. The flag is read on each count and bind, so changing
     * it does not redraw rows by itself.
     */
    var collapsed = false

    // While collapsed is false, at most five KPIs plus one "other" row are shown.
    override fun getItemCount(): Int {
        // For example, eight KPIs give six rows when not collapsed and eight when collapsed, and
        // five KPIs give five rows either way. With exactly six KPIs and collapsed false, the
        // sixth KPI's slot becomes the summary row.
        return if (collapsed || items.size < 6) {
            return items.size
        } else {
            return 6
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // True when the list is long enough for a summary row to follow the fifth KPI. It is used
        // only for the divider below.
        val hasSix = items.size >= 6

        when (holder) {
            is KpiViewHolder -> {
                // Positions 0 to 4 always show a KPI. From position 5 on, a KPI shows only while
                // collapsed; otherwise position 5 becomes the summary row.
                if (collapsed || position < 5) {
                    val kpi = items[position]
                    with(holder.binding) {
                        title.text = kpi.typeName
                        weight.text = holder.itemView.context.getString(
                            R.string.variable_compensation_weight,
                            CurrencyFormatter.formatNumber(kpi.weightPercent)
                        )

                        // A null or zero threshold leaves the text empty. Otherwise the formatted
                        // value gets the KPI type as a suffix.
                        threshold.text = if (kpi.threshold != null && kpi.threshold != 0f) {
                            holder.itemView.context.getString(
                                R.string.variable_compensation_threshold,
                                kpi.threshold?.let {
                                    CurrencyFormatter.formatNumber(it) + kpi.kpiType
                                }
                            )
                        } else ""

                        // Reads achievement over goal, each followed by the KPI type, for example
                        // achievement%/goal% when the type is "%".
                        result.text = CurrencyFormatter.formatNumber(kpi.achievement) + kpi.kpiType +
                            "/" +
                            (CurrencyFormatter.formatNumber(kpi.goal) + kpi.kpiType)

                        with(customProgressBarVarComp) {
                            setMaxProgress(kpi.goal)
                            setProgress(kpi.achievement)
                            // The bar only takes an integer position, so a threshold of 72.9 is
                            // marked at 72. A zero threshold still reaches the bar even though its
                            // text was cleared above.
                            setThresholdPosition(if (kpi.threshold != null)
                                kpi.threshold!!.toInt()
                            else null)
                            setProgressColor(Color.parseColor(
                                when (position) {
                                    0 -> "#FFCE11"
                                    1 -> "#8826EA"
                                    2 -> "#FF6F71"
                                    3 -> "#0599ED"
                                    4 -> "#01841D"
                                    else -> "#B7B7B7"
                                }
                            ))
                        }
                        divider.run {
                            // Only the fifth row of a list with six or more KPIs shows the
                            // divider. INVISIBLE hides it on other rows but keeps its space, so
                            // rows keep the same height.
                            if (position == 4 && hasSix) {
                                show()
                            } else {
                                visibility = View.INVISIBLE
                            }

                        }
                    }
                } else {
                    // Summary row for the KPIs that are not listed individually
                    with(holder.binding) {
                        title.text =
                            root.context.getString(R.string.variable_compensation_other)
                        weight.text =
                            root.context.getString(
                                R.string.variable_compensation_weight,
                                CurrencyFormatter.formatNumber(summary.weightPercent)
                            )
                        result.text = CurrencyFormatter.formatNumber(summary.achievement) + "%"
                        threshold.text = ""
                        customProgressBarVarComp.apply {
                            // The summary achievement is drawn against a fixed maximum of 100 and
                            // labelled with a percent sign, rather than measured against a goal.
                            setMaxProgress(100.0f)
                            setProgress(summary.achievement)
                            setThresholdPosition(null)
                            setProgressColor(Color.parseColor("#B7B7B7"))
                        }
                    }
                }
            }
            else -> Unit
        }

        // Runs on every bind of these positions, including rebinds while scrolling. The delay
        // grows by 100 ms per position past the fifth: position 5 starts at once and position 7
        // after 200 ms. While not collapsed only position 5 exists, so only the collapsed branch
        // below actually staggers.
        if (position >= 5 && !collapsed) {
            val view = holder.itemView
            val animation = AnimationUtils.loadAnimation(view.context, R.anim.slide_in_from_bottom)
            animation.startOffset = ((position - 5) * 100).toLong()
            view.startAnimation(animation)
        }
        if (position >= 5 && collapsed) {
            val view = holder.itemView
            val animation =
                AnimationUtils.loadAnimation(view.context, R.anim.slide_out_to_bottom)
            animation.startOffset = ((position - 5) * 100).toLong()
            view.startAnimation(animation)
        }
    }

    /**
     * There is only one view type, so every holder is a KpiViewHolder and the else branch in
     * onBindViewHolder is not reached.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return KpiViewHolder(ItemTargetBreakdownBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }
}
