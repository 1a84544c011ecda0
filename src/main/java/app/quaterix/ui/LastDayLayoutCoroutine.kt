package app.quaterix.ui

import com.priratra.beesforce.R
import app.di.SuspendTask
import com.priratra.ontap.quaterix.ui.QuateRixActivity

/**
 * Body of the coroutine started by QuateRixActivity.setUpLastDayLayout:
 * shows the last-day text on the performance button.
 */
class LastDayLayoutCoroutine(private val activity: QuateRixActivity) : SuspendTask {

    override suspend fun run() {
        // Unlike the current-month layout, no feature flag or loading state is checked here.
        val text = activity.getString(R.string.last_day_button_text)
        QuateRixActivity.updateContentText(activity, text)
    }
}
