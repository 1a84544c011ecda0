/*
 * Gives each visit list empty state a title string and a message resource. NO_VISITS uses a plain
 * string message, while the three completion states use plurals, so callers must resolve the
 * message to match.
 */
package app.visitlist.callbacks

import com.priratra.beesforce.R

enum class VisitListEmptyState(
    val title: Int, val message: Int
) {
    NO_VISITS(R.string.no_visits_title, R.string.no_visits_message), LESS_EQUAL_EIGHTY_PERCENT_COMPLETED(
        R.string.less_equal_eighty_completed_title,
        R.plurals.less_equal_eighty_completed_message
    ),
    MORE_THAN_EIGHT_PERCENT_COMPLETED(
        R.string.more_than_eighty_completed_title, R.plurals.more_than_eighty_completed_message
    ),
    ALL_COMPLETED(R.string.all_completed_title, R.plurals.all_completed_message)
}
