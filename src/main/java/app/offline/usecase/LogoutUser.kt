/*
 * Logs the user out from an activity. On the IO dispatcher it invalidates the session and resets
 * analytics. It then switches to the main thread to clear the router stack and start MainActivity
 * in a new task, clearing activities above it. All of this runs in the injected scope, so logout
 * returns before the work finishes.
 */
package app.offline.usecase

import android.content.Intent
import app.auth2.AuthManagerApi
import app.navigation2.Router
import app.segment.AnalyticsSession
import com.priratra.ontap.MainActivity
import com.priratra.ontap.common.views.activity.BaseRefreshTokenActivity
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LogoutUser(
    private val authManager: AuthManagerApi,
    private val router: Router<Any?>,
    private val analyticsManager: AnalyticsSession,
    private val coroutineScope: CoroutineScope
) : ActivityLogoutPort {
    private val dispatcherIO: CoroutineDispatcher = Dispatchers.IO
    private val dispatcherMain: CoroutineDispatcher = Dispatchers.Main

    /**
     * The caller gets a value right away and cannot wait on the logout work through it.
     */
    override fun logout(activity: BaseRefreshTokenActivity): Any {
        val job = coroutineScope.launch(dispatcherIO) {
            // Both steps finish, in this order, before any navigation starts.
            authManager.invalidateSession(true)
            analyticsManager.reset()

            // The router and activity calls below run on the main thread, so the coroutine
            // switches context here.
            withContext(dispatcherMain) {
                router.clearStack()
                // The given activity is held by the coroutine and serves as the intent context
                // once the IO work is done.
                val intent = Intent(activity, MainActivity::class.java).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) //Creates a new task
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP) //Closes activities above the target if it is already running
                }
                activity.startActivity(intent)
            }
        }
        if (job === COROUTINE_SUSPENDED) {
            return job
        }
        return Unit
    }
}
