/*
 * Key names for general app state preferences, with allKeys gathering all seven of them for the
 * preferences store.
 */
package app.prefs3

object GeneralPrefKeys {
    const val FULL_SYNC_COMPLETE = "FULL_SYNC_COMPLETE"
    const val MORNING_OVERVIEW_VIEWED_DATES = "MORNING_OVERVIEW_VIEWED_DATES"
    const val LAST_SYNC_DATETIME = "LAST_SYNC_DATETIME"
    const val FLAGS_IMPORTED_DATES = "FLAGS_IMPORTED_DATES"
    const val WELCOME_MESSAGE = "WELCOME_MESSAGE"
    /**
     * The stored string differs from the constant's name, so the saved data lives under the string
     * value shown here.
     */
    const val TASK_JUSTIFICATION_ONGOING = "VISIT_JUSTIFICATION_FINISHED"
    const val END_ROUTE_JUSTIFICATION_ONGOING = "END_ROUTE_JUSTIFICATION_ONGOING"

    val allKeys = setOf(
        FULL_SYNC_COMPLETE,
        MORNING_OVERVIEW_VIEWED_DATES,
        LAST_SYNC_DATETIME,
        FLAGS_IMPORTED_DATES,
        WELCOME_MESSAGE,
        TASK_JUSTIFICATION_ONGOING,
        END_ROUTE_JUSTIFICATION_ONGOING,
    )
}
