package app.midalin.listeners

import android.widget.TextView
import app.model.SalesVolumeModel
import com.priratra.beesforce.R

/**
 * Colours a volume card's comparison label by the sign of the percentage it stands for: the year
 * label by the month against the same month last year, any other by the month against the
 * previous month. Zero or more shows the success colour, less the alert colour; with no percentage
 * the label keeps its colour (VolumeKpiAdapter hides that group).
 */
fun bindComparisonColor(label: TextView, model: SalesVolumeModel) {
    val percentage = if (label.id == R.id.poc_profile_kpi_volume_card_item_title_comparation_year) {
        model.percentageCurrentMonthToMonthOfPreviousYear
    } else {
        model.percentageCurrentMonthToPreviousMonth
    } ?: return
    val colorId = if (percentage >= 0f) R.color.color_status_success else R.color.color_status_alert
    label.setTextColor(label.context.getColor(colorId))
}
