/*
 * Applies the stored locale to an activity and to its application context, then reloads the title
 * from the activity's manifest label so it shows in that locale.
 */
package app.locale

import android.app.Activity
import android.content.pm.PackageManager

internal class ActivityLocaleApplier(private val manager: LocaleManager) : (Activity) -> Unit {
    override fun invoke(activity: Activity) {
        val locale = manager.localeStore.getLocale()

        manager.localeUtils.applyLocale(activity, locale)

        with(activity.applicationContext) {
            // Skipped when the application context is the activity itself, so the locale is not
            // applied twice.
            if (activity != this) {
                manager.localeUtils.applyLocale(this, locale)
            }
        }

        // Reload the activity title from its label resource so it uses the applied locale.
        try {
            // A labelRes of 0 means no label resource is set, so the title is left as it is.
            activity.packageManager.getActivityInfo(
                activity.componentName, PackageManager.GET_META_DATA
            ).labelRes.takeIf { it != 0 }?.let(activity::setTitle)
        } catch (e: PackageManager.NameNotFoundException) {
            // Only logs; the locale has already been applied at this point.
            e.printStackTrace()
        }
    }
}
