package app.quaterix.ui

import com.priratra.beesforce.R
import app.di.SuspendTask
import com.priratra.ontap.quaterix.ui.QuateRixActivity
import app.features3.FeatureKey

/**
 * Body of the coroutine started by QuateRixActivity.setUpCurrentMonthLayout:
 * shows the day-challenges text or the go-to-route text on the performance button.
 */
class CurrentMonthLayoutCoroutine(private val activity: QuateRixActivity) : SuspendTask {

    override suspend fun run() {
        // The day-challenges text needs both content still loading and DAY_CHALLENGES enabled; if
        // either is false, the go-to-route text is shown.
        val text: String =
            if (activity.isContentLoading && activity.featureFlags.isFeatureEnabled(FeatureKey.DAY_CHALLENGES)) {
                activity.getString(R.string.days_challenge_button_text)
            } else {
                activity.getString(R.string.go_to_route_button_text)
            }
        QuateRixActivity.updateContentText(activity, text)
    }
}
