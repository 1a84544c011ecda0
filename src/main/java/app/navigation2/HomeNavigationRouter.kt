/*
 * Sends each callback to the bottom-navigation home screen with different intent arguments and
 * flags, except onFragmentPaused, which restarts MainActivity in a fresh task.
 */
package app.navigation2

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.priratra.ontap.MainActivity
import com.priratra.ontap.home.BottomNavBarHomeActivity
import lifecycle.FragmentCallbacks
import routing.Router

class HomeNavigationRouter : FragmentCallbacks, Router {
    override fun open(activity: Activity) = activity.startActivity(BottomNavBarHomeActivity.Launcher.createIntent(activity))

    override fun onAttach(context: Context) {
        // No flags are added here, unlike the other home launches.
        context.startActivity(BottomNavBarHomeActivity.Launcher.createIntent(context, null, true))
    }

    override fun onAttachWithTag(context: Context, tag: String) {
        context.startActivity(BottomNavBarHomeActivity.Launcher.createIntent(context, tag).apply {
            // SINGLE_TOP with CLEAR_TOP reuses an existing home instance and removes the
            // activities above it instead of stacking a duplicate.
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        })
    }

    override fun onFragmentResumed(activity: FragmentActivity) {
        activity.startActivity(BottomNavBarHomeActivity.Launcher.createIntent(activity, null).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        })
    }

    override fun onFragmentPaused(fragmentActivity: FragmentActivity) {
        fragmentActivity.startActivity(Intent(fragmentActivity, MainActivity::class.java).apply {
            // CLEAR_TASK only works with NEW_TASK; together they empty the task, so Back cannot
            // reach earlier screens.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        })
    }
}
