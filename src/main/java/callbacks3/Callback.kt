/*
 * Receives a task history header model; usable as a lambda.
 */
package callbacks3

import app.taskhistory4.TaskHistoryHeaderModel

fun interface Callback {

    fun onHeaderModel(headerModel: TaskHistoryHeaderModel)
}
