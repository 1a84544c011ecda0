package app.survey.task

/**
 * Represents the type of photo status.
 */
enum class PhotoType(val photoType: String) {
    UNKNOWN("UNKNOWN"),
    VALID("VALID"),
    INVALID("INVALID")
    ;

    /**
     * Matching compares the photoType string without case, so any unmatched input resolves to
     * UNKNOWN instead of throwing like valueOf.
     */
    companion object {
        /**
         * Gets the PhotoType enum value from a string, ignoring case.
         *
         * @param value The string value of the photo status enum.
         * @return The corresponding `PhotoType` or `UNKNOWN` if no match is found.
         */
        fun get(value: String) = values().find {
            it.photoType.equals(value, ignoreCase = true)
        } ?: UNKNOWN
    }
}
