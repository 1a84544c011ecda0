package app.profile.callbacks

import com.priratra.ontap.profile.views.activity.TaskHistoryMainActivity

class TaskHistoryGotItAction(private val activity: TaskHistoryMainActivity) :
    () -> Unit {

        override fun invoke() {
            // Reports the got-it button tap for the task history screen to syncService2.
            activity.syncService2.triggerGotItButtonClicked("TaskHistoryMainActivity")
        }
    }
