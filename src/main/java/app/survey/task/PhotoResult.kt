package app.survey.task

/**
 * Represents the result of a photo recognition.
 */
enum class PhotoResult(val result: String) {
    UNKNOWN("UNKNOWN"),
    FAILED("FAILED"),
     ;

    /**
     * Any input matching neither result string, ignoring case, resolves to UNKNOWN rather than
     * throwing like valueOf.
     */
    companion object {
        /**
         * Gets the PhotoResult enum value from a string, ignoring case.
         *
         * @param value The string value of the photo status enum.
         * @return The corresponding `PhotoResult` or `UNKNOWN` if no match is found.
         */
        fun get(value: String) = values().find { it.result.equals(value, ignoreCase = true) }
            ?: UNKNOWN
    }
}
