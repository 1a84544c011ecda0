/*
 * Maps task type strings to entries, each carrying a display label.
 */
package app.survey.task

enum class TaskType(
    val type: String,
    val formattedName: String,
) {
    UNKNOWN("UNKNOWN", "Unknown"),
    SURVEY("SURVEY", "Survey"),
    SIMPLE("SIMPLE", "Simple"),
    /**
     * Both image recognition types share the Photo label, so formattedName alone cannot tell them
     * apart.
     */
    IMAGE_RECOGNITION("IMAGE_RECOGNITION", "Photo"),
    IMAGE_RECOGNITION_MULTIPLE("IMAGE_RECOGNITION_MULTIPLE", "Photo");

    companion object {
        /**
         * Case-insensitive match, and unmatched strings give UNKNOWN.
         */
        operator fun get(value: String): TaskType = entries.firstOrNull { it.type.equals(value, ignoreCase = true) } ?: UNKNOWN
    }
}
