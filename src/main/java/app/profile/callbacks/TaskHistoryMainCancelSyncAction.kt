/*
 * Cancel handler for TaskHistoryMainActivity. It reports the cancel click to syncService2 under
 * the activity's name, then sets UnitFunction as the dalnoZo sync-button listener.
 */
package app.profile.callbacks

import com.priratra.ontap.profile.views.activity.TaskHistoryMainActivity
import functional.UnitFunction

class TaskHistoryMainCancelSyncAction(
    private val activity: TaskHistoryMainActivity
) : Function0<Unit> {

    override fun invoke() {
        activity.syncService2.triggerDalnoZoCancelButtonClicked("TaskHistoryMainActivity")
        activity.binding!!.dalnoZo.setOnSyncButtonClickListener(UnitFunction)
    }
}
