/*
 * Turns answer-type strings into enum entries, matching case-insensitively, and each entry also
 * carries a display label.
 */
package app.survey.task

enum class AnswerType(
    val type: String,
    val formattedName: String,
) {
    UNKNOWN("UNKNOWN", "Unknown"),
    SINGLE_SELECTION("SINGLESELECTION", "Single Select"),
    MULTIPLE_SELECTION("MULTIPLESELECTION", "Multiple Select"),
    FREE_TEXT("FREETEXT", "Text"),
    NUMERIC("NUMERIC", "Numeric"),
    PHOTO("PHOTO", "Photo"),
    CONDITIONAL("CONDITIONAL", "Conditional");

    companion object {
        /**
         * Any string that matches no entry gives UNKNOWN, never null.
         */
        fun get(value: String): AnswerType = entries.firstOrNull { it.type.equals(value, ignoreCase = true) } ?: UNKNOWN
    }
}
