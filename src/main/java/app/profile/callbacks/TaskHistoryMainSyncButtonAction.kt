/*
 * Sync-button handler that passes the activity name, true, the current firstLoad value and a
 * TaskHistoryMainEnableSyncAction to syncService2.
 */
package app.profile.callbacks

import com.priratra.ontap.profile.views.activity.TaskHistoryMainActivity

class TaskHistoryMainSyncButtonAction(
    private val activity: TaskHistoryMainActivity
) : Function0<Unit> {

    override fun invoke() {
        activity.syncService2.triggerSyncButtonClicked("TaskHistoryMainActivity", true, activity.firstLoad, TaskHistoryMainEnableSyncAction(activity))
    }
}
