package app.navigation2

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * The main activity's navigator, bound under "MAIN_ACTIVITY" (as the app's MainActivityService and
 * SyncService too): the stack of the app's live screens, which logout and the sync screen reset. It
 * must be made before the first activity, so its Koin definition is created at start.
 */
class MainNavigator(application: Application) : Router<Any?>, Application.ActivityLifecycleCallbacks {

    private val stack = mutableListOf<Activity>()

    init {
        application.registerActivityLifecycleCallbacks(this)
    }

    /** Finishes every stacked screen; the MainActivity started next is the only one left. */
    override fun clearStack() {
        stack.toList().forEach { it.finish() }
    }

    /** Leaves the signed-in screens, so that the MainActivity started next opens the login. */
    fun navigateToLogin() = clearStack()

    /** A sync from outside the main flow: the screens under the newest one, the sync screen, are finished. */
    fun sync() {
        stack.dropLast(1).forEach { it.finish() }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        stack.add(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        stack.remove(activity)
    }

    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
