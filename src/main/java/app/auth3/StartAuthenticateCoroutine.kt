/*
 * Runs the login for an auth activity, then reports the outcome as its result code and closes it.
 */
package app.auth3

import com.priratra.ontap.auth.ui.AuthActivity

class StartAuthenticateCoroutine(
    private val activity: AuthActivity
) {

    suspend fun run() {
        // Suspends until the auth manager reports a yes or no answer, and nothing else maps to a
        // result code.
        val authenticated = activity.authManager.login(activity)
        // 1000 is the result code for a successful authentication
        val result = when (authenticated) {
            true -> 1000
            false -> 0
        }
        activity.setResult(result)
        activity.finish()
    }
}
