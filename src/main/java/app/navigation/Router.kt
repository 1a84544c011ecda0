package app.navigation

import android.content.Context
import androidx.activity.result.c_2
import androidx.fragment.app.FragmentManager

/**
 * Navigation entry points. CompositeRouter forwards each one to a dedicated collaborator.
 */
interface Router {
    fun showBottomNav()
    fun openVisit(context: Context, id: Int, activityResultLauncher: c_2)
    fun openProfile(fragmentManager: FragmentManager)
}
