package datetime

/**
 * The outcome of formatting a feed item's time: status "SUCCESS" with the time, or "FAILURE".
 */
data class DateTimeResult(val status: String, val time: String)
