/*
 * Maps task subtype strings to categories and names the subset counted as volume coverage.
 */
package app.survey.task

enum class TaskCategory(
    val subType: String,
) {
    UNKNOWN("UNKNOWN"),
    COMBO("COMBO"),
    CHALLENGE("CHALLENGE"),
    PRODUCT_COVERAGE("PRODUCT_COVERAGE"),
    MONTHLY_PRODUCT_COVERAGE("MONTHLY_PRODUCT_COVERAGE"),
    VOLUME("VOLUME"), ;

    companion object {
        /**
         * Holds only MONTHLY_PRODUCT_COVERAGE and VOLUME, in that order.
         */
        val volumeCoverageSubTypes = listOf(MONTHLY_PRODUCT_COVERAGE, VOLUME)
        /**
         * A null subType gives null, not UNKNOWN, and only a non-null unmatched string maps to
         * UNKNOWN.
         */
        operator fun get(subType: String?) = subType?.let {
            entries.firstOrNull { entry -> entry.subType.equals(subType, ignoreCase = true) } ?: UNKNOWN
        }
    }
}
