/*
 * Parses task status strings into one of six enum entries.
 */
package app.survey.task

enum class TaskStatus(
    val status: String,
) {
    UNKNOWN("UNKNOWN"),
    AVAILABLE("AVAILABLE"),
    IN_PROGRESS("IN_PROGRESS"),
    JUSTIFIED("JUSTIFIED"),
    CANCELED("CANCELED"),
    FINISHED("FINISHED"), ;

    companion object {
        /**
         * Case-insensitive match, and any unmatched string falls back to UNKNOWN.
         */
        operator fun get(value: String): TaskStatus = entries.firstOrNull { it.status.equals(value, ignoreCase = true) } ?: UNKNOWN
    }
}
