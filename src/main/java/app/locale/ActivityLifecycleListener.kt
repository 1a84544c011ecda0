/*
 * Forwards each activity's creation to an ActivityLocaleApplier, so the locale is applied as each
 * activity is created; all other lifecycle events are ignored.
 */
package app.locale

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Has no effect until registered through Application.registerActivityLifecycleCallbacks.
 */
internal class ActivityLifecycleListener(val callback: ActivityLocaleApplier) : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        callback(activity)
    }

    override fun onActivityStarted(activity: Activity) = Unit
    override fun onActivityResumed(activity: Activity) = Unit
    override fun onActivityPaused(activity: Activity) = Unit
    override fun onActivityStopped(activity: Activity) = Unit
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
    override fun onActivityDestroyed(activity: Activity) = Unit
}
