package app.chart

import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.activity.FormatUtils
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit

/**
 * The time from this moment to now, in its largest whole unit: "45 min", "3 h" or "2 d".
 */
fun LocalDateTime.getTimeSinceNow(now: LocalDateTime): String {
    val minutes = ChronoUnit.MINUTES.between(this, now)
    return when {
        minutes < 60 -> "$minutes min"
        minutes < 24 * 60 -> "${minutes / 60} h"
        else -> "${minutes / (24 * 60)} d"
    }
}

/** The amount in the device locale's currency, e.g. 12.5 gives "$12.50" in en_US. */
fun Double.asDollarString(): String = FormatUtils.formatCurrency(this)

/** Marks the chart's box, so that tests find it. */
fun Modifier.chartContainer(): Modifier = testTag("chart_container")
