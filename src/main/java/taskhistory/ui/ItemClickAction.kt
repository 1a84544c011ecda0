/*
 * On click, hands its captured header model to the listener; a null listener makes it do nothing.
 */
package taskhistory.ui

import android.view.View
import app.taskhistory4.TaskHistoryHeaderModel
import callbacks3.Callback

class ItemClickAction(
    private val item: TaskHistoryHeaderModel,
    private val listener: Callback?,
) : (View) -> Unit {
    override fun invoke(view: View) {
        listener?.onHeaderModel(item)
    }
}
