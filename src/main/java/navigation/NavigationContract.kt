package navigation

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentActivity
import events.SingleLiveEvent

/**
 * Opens the visit and end-of-route screens, and carries the navigation values that screens push
 * to whoever observes the sink.
 */
interface NavigationContract {
    fun launchVisit(context: Context, startingStatus: String?)

    fun launchEndRoute(context: Context, totalVisitsWithRedFlags: Int, launcher: ActivityResultLauncher<Intent>)

    fun launchVisitFromFragment(fragment: FragmentActivity)

    fun getSink(): SingleLiveEvent<String>

    fun push(value: String?)
}
