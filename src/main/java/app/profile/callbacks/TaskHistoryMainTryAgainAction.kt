/*
 * Try-again handler that reports the retry to syncService2, sets firstLoad to false and restarts
 * the dalnoZo sync.
 */
package app.profile.callbacks

import com.priratra.ontap.profile.views.activity.TaskHistoryMainActivity

class TaskHistoryMainTryAgainAction(
    private val activity: TaskHistoryMainActivity
) : Function0<Unit> {
    override fun invoke() {
        // The count is raised before it is sent, so each retry sends a new value; for example, 4
        // is sent as 5.
        activity.lastUpdateTime += 1
        activity.syncService2.triggerDalnoZoTryAgainButtonClicked("TaskHistoryMainActivity", activity.lastUpdateTime)
        activity.firstLoad = false
        activity.binding!!.dalnoZo.startSync()
    }
}
