package app.ui.donut

/**
 * A data class representing a single segment within the donut chart.
 * It includes the name of the section, its amount,
 * and the specific color used for rendering it.
 */
data class DonutSection(
    val name: String,
    val color: Int,
    val amount: Float,
)
