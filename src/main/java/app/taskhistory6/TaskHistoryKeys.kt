/*
 * Key names handed to the task history encrypted preferences store.
 */
package app.taskhistory6

object TaskHistoryKeys {
    val keys = setOf("KEY_BDR_TASK_HISTORY_LAST_UPDATE_DATE")
}
