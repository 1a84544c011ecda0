/*
 * Holds the single last-updated-date key that TaskHistoryPrefs passes to its base class.
 */
package app.taskhistory5

object TaskHistoryKeys {

    private const val KEY_TASK_HISTORY_LAST_UPDATED_DATE = "KEY_TASK_HISTORY_LAST_UPDATED_DATE"

    val keys = setOf(
        KEY_TASK_HISTORY_LAST_UPDATED_DATE,
    )

}
