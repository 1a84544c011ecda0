/*
 * Adapter that shows the KPIs of one KpiCategory, one row each, with every row built in the same
 * style. The category's chart type picks either a donut card or a progress-bar card. Rows are
 * created by inflating the layout and looking up each child view by id, so a missing view fails at
 * creation with its resource name rather than later during binding. Binding then hands the KPI at
 * each position to the holder's bind method.
 */
package app.kpi3

import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.priratra.beesforce.R
import com.priratra.ontap.uitoolkit.charts.DonutProgress
import kpibinding.SyviRelBinding
import kpibinding.SyviRelDonutBinding
import app.charts.KpiCategory
import app.charts.ChartType
import orders.summary.adapter.ViewInflater

/**
 * showFullDetails is passed only to the progress-bar holders, and donut rows ignore it.
 */
class SyviRelAdapter(
    private val kpiList: KpiCategory,
    private val showFullDetails: Boolean,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * There is one row per KPI, so an empty list shows no rows.
     */
    override fun getItemCount(): Int {
        return kpiList.kpis.size
    }

    /**
     * Every holder that onCreateViewHolder creates must extend KpiBaseViewHolder, or this cast
     * throws ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as KpiBaseViewHolder).bind(kpiList.kpis[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType is ignored because the chart type belongs to the category, so all rows of one
        // adapter share one layout. Any chart type other than DONUT gets the progress-bar layout.
        when (ChartType.fromValue(kpiList.chartType)) {
            ChartType.DONUT -> {
                val layout = ViewInflater.inflate(parent, R.layout.user_kpi_child_item_donut_layout, parent, false)
                // Each lookup mirrors a generated view binding, so a required child that is absent
                // throws right away.
                val progress = ViewBindings.findChildViewById<DonutProgress>(layout, R.id.user_kpi_donut_progress)
                    ?: throw missingViewError(layout, R.id.user_kpi_donut_progress)
                val targetLabel = ViewBindings.findChildViewById<TextView>(layout, R.id.user_kpi_target_label)
                    ?: throw missingViewError(layout, R.id.user_kpi_target_label)
                val title = ViewBindings.findChildViewById<TextView>(layout, R.id.user_kpi_title)
                    ?: throw missingViewError(layout, R.id.user_kpi_title)
                // The layout root must be a CardView, or this cast throws.
                val layoutBinding = SyviRelDonutBinding(targetLabel, title, layout as CardView, progress)
                return DonutKpiViewHolder(layoutBinding)
            }
            else -> {
                // The progress-bar layout has eleven child views, and each one is required.
                val layout = ViewInflater.inflate(parent, R.layout.user_kpi_child_item_progressbar_layout, parent, false)
                val currentLabel = ViewBindings.findChildViewById<TextView>(layout, R.id.user_kpi_current_label)
                    ?: throw missingViewError(layout, R.id.user_kpi_current_label)
                val currentValue = ViewBindings.findChildViewById<TextView>(layout, R.id.user_kpi_current_value)
                    ?: throw missingViewError(layout, R.id.user_kpi_current_value)
                val dailyLabel = ViewBindings.findChildViewById<TextView>(layout, R.id.user_kpi_daily_label)
                    ?: throw missingViewError(layout, R.id.user_kpi_daily_label)
                val dailyValue = ViewBindings.findChildViewById<TextView>(layout, R.id.user_kpi_daily_value)
                    ?: throw missingViewError(layout, R.id.user_kpi_daily_value)
                val name = ViewBindings.findChildViewById<TextView>(layout, R.id.user_kpi_name)
                    ?: throw missingViewError(layout, R.id.user_kpi_name)
                val percentage = ViewBindings.findChildViewById<TextView>(layout, R.id.user_kpi_percentage)
                    ?: throw missingViewError(layout, R.id.user_kpi_percentage)
                val progress = ViewBindings.findChildViewById<ProgressBar>(layout, R.id.user_kpi_progress)
                    ?: throw missingViewError(layout, R.id.user_kpi_progress)
                val targetLabel = ViewBindings.findChildViewById<TextView>(layout, R.id.user_kpi_target_label)
                    ?: throw missingViewError(layout, R.id.user_kpi_target_label)
                val targetValue = ViewBindings.findChildViewById<TextView>(layout, R.id.user_kpi_target_value)
                    ?: throw missingViewError(layout, R.id.user_kpi_target_value)
                val trendLabel = ViewBindings.findChildViewById<TextView>(layout, R.id.user_kpi_trend_label)
                    ?: throw missingViewError(layout, R.id.user_kpi_trend_label)
                val trendValue = ViewBindings.findChildViewById<TextView>(layout, R.id.user_kpi_trend_value)
                    ?: throw missingViewError(layout, R.id.user_kpi_trend_value)
                // The arguments are positional, so their order must match SyviRelBinding's
                // constructor.
                val layoutBinding = SyviRelBinding(
                    layout as CardView, currentLabel, currentValue, dailyLabel, dailyValue, name,
                    percentage, progress, targetLabel, targetValue, trendLabel, trendValue
                )
                return SyviRelViewHolder(layoutBinding, showFullDetails)
            }
        }
    }

    /**
     * Error for a required child view that is missing from the inflated layout.
     */
    private fun missingViewError(root: View, id: Int) =
        NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
}
