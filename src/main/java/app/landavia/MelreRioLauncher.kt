package app.landavia

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.priratra.ontap.tasks.melrerio.navigation.MelreRioActivity
import tracking.MelreRioEvents

/**
 * Task justification launches the invoker to the correct activity
 *
 * @param launcher the launcher for continue dependency
 * @param data the data to justify task
 * @param context the context of the feature to launch
 * @param analyticsEvents the analytics
 */
class MelreRioLauncher(
    private val launcher: ActivityResultLauncher<Intent>,
    private val data: MelreRioData,
    private val context: Context,
    private val analyticsEvents: MelreRioEvents,
) : () -> Unit {

    /**
     * Does nothing, neither launching nor tracking, when accountId or visitId is null.
     */
    override fun invoke() {
        data.accountId?.let { accountId ->
            data.visitId?.let { visitId ->
                val intent = Intent(context, MelreRioActivity::class.java)
                // Brings an existing MelreRioActivity to the front instead of stacking a
                // new one.
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                intent.putExtra("ACCOUNT_ID_EXTRA", accountId)
                intent.putExtra("VISIT_ID_EXTRA", visitId)
                intent.putExtra("TOTAL_TASKS_EXTRA", data.totalTasks)
                intent.putExtra("ACCOUNT_NAME_EXTRA", data.pocName)
                intent.putExtra("CHALLENGE_ID_EXTRA", data.challengeId)

                launcher.launch(intent)

                // Tracked only after launch returns, so an exception from launch skips tracking;
                // openTasks is reported here but never sent as an extra.
                analyticsEvents.trackStarted(
                    totalTasks = data.totalTasks,
                    openTasks = data.openTasks,
                    visitId = visitId,
                    pocId = accountId,
                    pocName = data.pocName,
                    challengeId = data.challengeId,
                )
            }
        }
    }
}
