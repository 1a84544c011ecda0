@file:JvmName("PeriodFormatter")

package formatting

import android.content.Context
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/**
 * The name of the month that a period's two digits from start to end give, in the context's
 * language (moved out of app/util/MaterialStyleables.kt, a copy of Material's styleables that
 * stays out of the build).
 */
fun monthName(start: Int, end: Int, context: Context, period: String): String {
    // The substring must be exactly the two-digit month. For a period in MM/yyyy form that means
    // start 0 and end 2. A start above end, or an end past the string's length, throws here.
    val month = period.subSequence(start, end)
    // Any text outside "01".."12", such as "1" or "13", falls back to january instead of failing.
    val monthRes = when (month) {
        "01" -> com.priratra.beesforce.R.string.january
        "02" -> com.priratra.beesforce.R.string.february
        "03" -> com.priratra.beesforce.R.string.march
        "04" -> com.priratra.beesforce.R.string.april
        "05" -> com.priratra.beesforce.R.string.may
        "06" -> com.priratra.beesforce.R.string.june
        "07" -> com.priratra.beesforce.R.string.july
        "08" -> com.priratra.beesforce.R.string.august
        "09" -> com.priratra.beesforce.R.string.september
        "10" -> com.priratra.beesforce.R.string.october
        "11" -> com.priratra.beesforce.R.string.november
        "12" -> com.priratra.beesforce.R.string.december
        else -> com.priratra.beesforce.R.string.january
    }
    // The name comes from string resources, so it follows the context's configured locale.
    return context.getString(monthRes)
}

// Returns null when the period cannot be parsed as MM/yyyy.
fun isCurrentMonth(period: String): Boolean? {
    var result: Boolean? = null
    try {
        // The current date comes from the system clock in the default time zone. Near midnight at
        // a month boundary, the answer can therefore depend on the device's zone.
        val today = LocalDate.now()
        val formatter = DateTimeFormatter.ofPattern("dd/MM/yyyy")
        // Day 01 is prepended so that a period in MM/yyyy form parses as a full date. "MM" needs
        // two digits, so a period like "7/yyyy", a month of 13 or any extra text fails to parse.
        val date = LocalDate.parse("01/" + period, formatter)
        // Only year and month are compared, so the fixed day 01 never affects the result.
        result = date.year == today.year && date.month == today.month
    } catch (e: Exception) {
    }
    // A parse failure, or any other exception in the block, leaves the result null rather than
    // false. Callers must treat null as "unknown".
    return result
}
