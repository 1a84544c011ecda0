/*
 * Holds the one key under which a date or time change action is recorded.
 */
package app.prefs3

object DateTimeChangedKeys {
    const val DATE_OR_TIME_CHANGED = "DATE_OR_TIME_CHANGED"

    val allKeys = setOf(
        DATE_OR_TIME_CHANGED,
    )
}
