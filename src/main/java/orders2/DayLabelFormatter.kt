/*
 * Turns a timestamp into a list header: TODAY or YESTERDAY by calendar day, otherwise day and
 * short month.
 */
package orders2

import android.annotation.SuppressLint
import java.time.Duration
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit

class DayLabelFormatter: DayLabeler {

    @SuppressLint("SimpleDateFormat")
    override fun formatDayLabel(date: LocalDateTime): String {
        val today = LocalDateTime.now()
        // Both ends are cut to midnight, so 23:00 yesterday against 01:00 today gives 1; future
        // dates go negative and fall to the dd MMM text.
        val diff = Duration.between(date.truncatedTo(ChronoUnit.DAYS), today.truncatedTo(ChronoUnit.DAYS)).toDays()
        val formatter = DateTimeFormatter.ofPattern("dd MMM")
        val formattedDate = formatter.format(date)
        return when (diff) {
            0L -> "TODAY"
            1L -> "YESTERDAY"
            else -> formattedDate
        }
    }

}
