/*
 * Parses effectiveness strings into one of three enum entries.
 */
package app.survey.task

enum class Effectiveness(
    val effectiveness: String,
) {
    UNKNOWN("UNKNOWN"),
    OPEN("OPEN"),
    VALID("VALID"), ;

    companion object {
        /**
         * Matching ignores case, and an unmatched string gives UNKNOWN.
         */
        fun get(effectiveness: String): Effectiveness = entries.firstOrNull { it.effectiveness.equals(effectiveness, ignoreCase = true) } ?: UNKNOWN
    }
}
