/*
 * Formats a relative day-or-hour span from the given start time to the current time and puts it
 * into the delivery_window_last_update string.
 */
package app.delivery

import android.content.Context
import androidx.room.DateUtils
import com.priratra.beesforce.R
import java.time.LocalDateTime

class LastUpdateFormatter(
    @JvmField val context: Context
) {

    fun formatLastUpdate(start: LocalDateTime): String {
        val now = LocalDateTime.now()
        val fullText = DateUtils.formatRelativeDaysOrHours(start, now)
        return context.getString(R.string.delivery_window_last_update, fullText)
    }
}
