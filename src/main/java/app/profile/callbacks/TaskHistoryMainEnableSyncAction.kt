/*
 * Callback that TaskHistoryMainSyncButtonAction hands to syncService2; it sets the activity's
 * firstLoad back to true.
 */
package app.profile.callbacks

import com.priratra.ontap.profile.views.activity.TaskHistoryMainActivity

class TaskHistoryMainEnableSyncAction(
    private val activity: TaskHistoryMainActivity
) : Function0<Unit> {
    override fun invoke() {
        activity.firstLoad = true
    }
}
