package androidx.room

import android.icu.text.RelativeDateTimeFormatter
import com.priratra.ontap.common.log.Logger
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.time.format.TextStyle
import java.time.temporal.ChronoUnit
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.regex.Matcher
import java.util.regex.Pattern

object DateUtils {

    /**
     * The trailing 'Z' is a literal character, not a zone pattern.
     */
    const val ISO_TIME_FORMAT: String = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
    fun currentUtcTimestamp(): String {
        val date = Date()
        // A new SimpleDateFormat is made per call because that class is not thread-safe. It
        // formats in UTC.
        val sdf = SimpleDateFormat(ISO_TIME_FORMAT, Locale.getDefault())
        sdf.timeZone = TimeZone.getTimeZone("UTC")
        return sdf.format(date)
    }

    // get current date as a formatted string "yyyy-MM-dd"
    fun currentDateString(): String {
        val today = LocalDate.now()
        val formattedDate = DateUtils.formatDate(today, "yyyy-MM-dd")
        return formattedDate
    }
    // get current day of week as a short English name e.g. "Mon"
    fun currentDayOfWeekShort(): String {
        val today = LocalDate.now()
        val dayOfWeekShort = today.dayOfWeek.getDisplayName(TextStyle.SHORT, Locale.ENGLISH)
        return dayOfWeekShort
    }

    fun parseDate(
        value: String,
        dateFormat: String = "yyyy-MM-dd",
        date: Date = Date(),
    ): LocalDate {
        // An empty value falls back to date, formatted and re-parsed with the same pattern. A
        // non-empty value that does not match throws DateTimeParseException.
        val parsedDate = if (value.isNotEmpty()) {
            LocalDate.parse(value, DateTimeFormatter.ofPattern(dateFormat))
        } else {
            val sdf = SimpleDateFormat(dateFormat, Locale.getDefault())
            val defaultDateStr = sdf.format(date)
            LocalDate.parse(defaultDateStr, DateTimeFormatter.ofPattern(dateFormat))
        }

        return parsedDate
    }

    fun parseDateTime(
        value: String,
        dateFormat: String = ISO_TIME_FORMAT,
        date: Date = Date(),
    ): LocalDateTime {
        var finalValue = value
        if (finalValue.isEmpty()) {
            val sdf = SimpleDateFormat(dateFormat, Locale.getDefault())
            sdf.timeZone = TimeZone.getTimeZone("UTC")
            finalValue = sdf.format(date)
        }
        return try {
            // The value is read as UTC and moved to the device zone, e.g. 12:00 becomes 14:00 on a
            // device at UTC+2.
            LocalDateTime.parse(finalValue, DateTimeFormatter.ofPattern(dateFormat))
                .atZone(ZoneOffset.UTC)
                .withZoneSameInstant(ZoneId.systemDefault())
                .toLocalDateTime()
        } catch (e: DateTimeParseException) {
            Logger.e("DateUtils", e.message, e)
            // replace any fraction of a second before the Z by .000 so the same format can parse it
            val p: Pattern = Pattern.compile("[.]\\d+[Z]")
            val m: Matcher = p.matcher(finalValue)
            val dateTime2 = m.replaceAll(".000Z")
            val parsedDateTime = LocalDateTime.parse(dateTime2, DateTimeFormatter.ofPattern(dateFormat))
                .atZone(ZoneOffset.UTC) // assume Zulu timezone
                .withZoneSameInstant(ZoneId.systemDefault()) // change the timezone to the system
                .toLocalDateTime()
            parsedDateTime
        }
    }

    fun parseUtcDateTime(
        value: String,
        formatter: DateTimeFormatter,
    ): LocalDateTime {
        var finalValue = value
        if (finalValue.isEmpty()) {
            val defaultDate = Date()
            // This fallback has no 'Z', so it only parses if formatter's pattern has the same
            // shape.
            val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.getDefault())
            sdf.timeZone = TimeZone.getTimeZone("UTC")
            finalValue = sdf.format(defaultDate)
        }
        return LocalDateTime.parse(finalValue, formatter)
            .atZone(ZoneOffset.UTC) // assume Zulu timezone
            .withZoneSameInstant(ZoneId.systemDefault()) // change the timezone to the system
            .toLocalDateTime()
    }

    // Formats a date and time with the given pattern.
    fun formatDateTime(localDateTime: LocalDateTime, dateFormat: String): String =
        DateTimeFormatter.ofPattern(dateFormat).format(localDateTime)

    fun formatDate(localDate: LocalDate, dateFormat: String = "yyyy-MM-dd"): String {
        val formatter = DateTimeFormatter.ofPattern(dateFormat)
        val dateStr = formatter.format(localDate)
        return dateStr
    }

    /**
     * Converts a date time in the system time zone to UTC and formats it with the given format string
     */
    fun formatUtc(
        localDateTime: LocalDateTime,
        dateFormat: String = "yyyy-MM-dd HH:mm:ss",
    ): String {
        val formatter = DateTimeFormatter.ofPattern(dateFormat)
        // This is the inverse of parseDateTime, e.g. 14:00 on a device at UTC+2 gives "12:00:00".
        val dateStr = formatter.format(
            localDateTime.atZone(ZoneId.systemDefault()).withZoneSameInstant(ZoneOffset.UTC)
                .toLocalDateTime()
        )
        return dateStr

    }

    // format the difference between start and end in minutes whenever it is < 1 hour e.g. "30 minutes ago"
    // or in hours otherwise e.g. "23 hours ago"; the first letter is capitalised
    fun formatRelativeMinutesOrHours(start: LocalDateTime, end: LocalDateTime): String{
        var value = ""
        val relFmt = RelativeDateTimeFormatter.getInstance();

        // format in minutes
        if (ChronoUnit.MINUTES.between(start, end) < 60) {
            // "30 minutes ago"
            val minutes = ChronoUnit.MINUTES.between(start, end).toDouble()
            value = relFmt.format(if (minutes < 1) 1.0 else minutes, RelativeDateTimeFormatter.Direction.LAST, RelativeDateTimeFormatter.RelativeUnit.MINUTES)
        }
        // format in hours
        else {
            // "1 hour ago"
            val hours = ChronoUnit.HOURS.between(start, end).toDouble()
            value = relFmt.format(hours, RelativeDateTimeFormatter.Direction.LAST, RelativeDateTimeFormatter.RelativeUnit.HOURS)
        }

        if (value.isNotEmpty()) {
            val firstLetter = value.firstOrNull()
            val firstCharUpper = if (firstLetter?.isLowerCase() == true) {
                // The title case follows the default locale, while the formatter text follows its
                // own instance's locale.
                firstLetter.titlecase(Locale.getDefault())
            } else {
                firstLetter.toString()
            }

            value = firstCharUpper + value.substring(1)
        }
        return value
    }

    // format the difference between start and end as in formatRelativeMinutesOrHours whenever it is < 24 hours
    // or in days otherwise e.g. "5 days ago"; the first letter is capitalised
    fun formatRelativeDaysOrHours(start: LocalDateTime, end: LocalDateTime): String {
        var value = ""
        val relFmt = RelativeDateTimeFormatter.getInstance();
        // Days are truncated, e.g. 47 hours gives "1 day ago".
        val days = ChronoUnit.DAYS.between(start, end)

        // format in hours
        if (ChronoUnit.HOURS.between(start, end) < 24) {
            // "23 hours ago"
            value = formatRelativeMinutesOrHours(start, end)
        } else {
            // "5 days ago"
            value = relFmt.format(days.toDouble(), RelativeDateTimeFormatter.Direction.LAST, RelativeDateTimeFormatter.RelativeUnit.DAYS)
        }
        if (value.isNotEmpty()) {
            val firstLetter = value.firstOrNull()
            val firstCharUpper = if (firstLetter?.isLowerCase() == true) {
                firstLetter.titlecase(Locale.getDefault())
            } else {
                firstLetter.toString()
            }

            value = firstCharUpper + value.substring(1)
        }
        return value
    }
}
