/*
 * Starts the visit and end-route screens with set intent flags, and relays string values through a
 * single-event sink held per navigator instance. Visit launches go straight through startActivity.
 * End route goes through a caller-supplied result launcher, so the caller gets its result. Values
 * passed to push land in the sink that getSink returns.
 */
package navigation

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentActivity
import com.priratra.ontap.visit.activity.VisitActivity
import com.priratra.ontap.visit.endroute.EndRouteActivity
import events.SingleLiveEvent
import navigation.NavigationContract

class VisitNavigator : NavigationContract {

    private val sink = SingleLiveEvent<String>()
    /**
     * CLEAR_TOP with SINGLE_TOP reuses a VisitActivity already on the back stack and drops the
     * activities above it, instead of stacking a new copy.
     */
    override fun launchVisit(context: Context, startingStatus: String?) {
        context.apply {
            val startVisit = VisitActivity.VisitActivityIntents.createIntent(context, startingStatus).apply {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            }
            startActivity(startVisit)
        }
    }

    /**
     * REORDER_TO_FRONT brings an existing EndRouteActivity forward. The visits counter extra is
     * always 0, and only the red-flag count comes from the caller.
     */
    override fun launchEndRoute(context: Context, totalVisitsWithRedFlags: Int, launcher: ActivityResultLauncher<Intent>) {
            launcher.launch(
                Intent(context, EndRouteActivity::class.java).apply {
                    addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                    putExtra("TOTAL_VISITS_COUNTER", 0)
                    putExtra("TOTAL_VISITS_WITH_RED_FLAGS", totalVisitsWithRedFlags)
                })
    }

    /**
     * NEW_TASK with CLEAR_TOP, and a null starting status.
     */
    override fun launchVisitFromFragment(fragment: FragmentActivity) {
        fragment.run {
            val launchVisitActivity = VisitActivity.VisitActivityIntents.createIntent(fragment, null).apply {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            startActivity(launchVisitActivity)
        }
    }

    override fun getSink(): SingleLiveEvent<String> = sink

    /**
     * A null value is passed to the sink as is.
     */
    override fun push(value: String?) {
        sink.setValue(value)
    }
}
