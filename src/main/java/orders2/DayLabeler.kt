/*
 * Contract for turning an order timestamp into a display label.
 */
package orders2

import java.time.LocalDateTime

interface DayLabeler {
    fun formatDayLabel(date: LocalDateTime): String
}
