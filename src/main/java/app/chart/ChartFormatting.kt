package app.chart

import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.activity.FormatUtils
import androidx.room.DateUtils
import java.time.LocalDateTime

/** The time from this moment to now, as "30 minutes ago", "3 hours ago" or "2 days ago". */
fun LocalDateTime.getTimeSinceNow(now: LocalDateTime): String = DateUtils.formatRelativeDaysOrHours(this, now)

/** The amount in the device locale's currency, e.g. 12.5 gives "$12.50" in en_US. */
fun Double.asDollarString(): String = FormatUtils.formatCurrency(this)

/** Marks the chart's box, so that tests find it. */
fun Modifier.chartContainer(): Modifier = testTag("chart_container")
