// Stand-in for the Zendesk messaging UI's message timestamp formatter (not served by any
// registry); the tree's copy of the message label formatter names it by a shortened name and
// calls b. A date of today shows as its time, an older one as its date and time.
package app.chat.state

import java.text.DateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class MessageTimestampFormatter(private val locale: Locale = Locale.getDefault()) {
    fun b(date: Date): String {
        val then = Calendar.getInstance().apply { time = date }
        val now = Calendar.getInstance()
        val today = then.get(Calendar.YEAR) == now.get(Calendar.YEAR) &&
            then.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR)
        val format = if (today) DateFormat.getTimeInstance(DateFormat.SHORT, locale)
        else DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT, locale)
        return format.format(date)
    }
}
