/*
 * Logs the user out by invalidating the session with cookies kept and resetting analytics, then
 * navigates to login and restarts MainActivity.
 */
package app.main

import android.content.Context
import android.content.Intent
import com.priratra.ontap.AppApplication
import com.priratra.ontap.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class LogoutUserCoroutine(private val application: AppApplication, private val context: Context) {
    suspend fun run() {
        application.startupInitializer.invalidateSession(false)
        application.analyticsTracker.reset()
        withContext(Dispatchers.Main) {
            application.mainActivityService.navigateToLogin()
            val intent = Intent(context, MainActivity::class.java)
            // Starting an activity from the application context requires NEW_TASK; CLEAR_TOP drops
            // activities stacked above an existing MainActivity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            application.startActivity(intent)
        }
    }
}
