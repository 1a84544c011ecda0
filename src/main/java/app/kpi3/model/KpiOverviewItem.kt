package app.kpi3.model

/**
 * One slice of the variable compensation's overview: the KPI's name, its colour resource and its
 * achieved percentage. The overview list shows it as a title beside a swatch of that colour.
 */
data class KpiOverviewItem(
    val name: String,
    val colorRes: Int,
    val percent: Float,
) {
    val title: String get() = name

    val iconRes: Int get() = colorRes
}
