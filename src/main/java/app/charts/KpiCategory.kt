package app.charts

import app.dashboard2.SyviRelModel

/**
 * A KPI category of the performance screen with the KPIs it shows.
 */
data class KpiCategory(
    val id: String,
    val name: String,
    val chartType: String,
    val kpis: List<SyviRelModel>,
    val pillar: String
) {
    val title: String get() = name
}
