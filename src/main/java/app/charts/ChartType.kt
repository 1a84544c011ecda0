package app.charts

/**
 * How a KPI category is drawn, from the chart type string that the backend sends with it.
 */
enum class ChartType {
    PROGRESS_BAR,
    DONUT;

    companion object {
        /** The type named by value, ignoring case; null for a missing or unknown value. */
        fun from(value: String?): ChartType? = values().firstOrNull { it.name.equals(value, ignoreCase = true) }

        fun fromValue(value: String?): ChartType? = from(value)
    }
}
