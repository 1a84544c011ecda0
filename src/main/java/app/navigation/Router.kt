/*
 * Declares three navigation actions; openVisit takes a result launcher so the launched screen can
 * return a result.
 */
package app.navigation

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentManager

interface Router {
    fun showBottomNav()
    fun openVisit(context: Context, id: Int, activityResultLauncher: ActivityResultLauncher<Intent>)
    fun openProfile(fragmentManager: FragmentManager)
}
