/*
 * Starts the sync screen's navigation target intent, if one exists, with new-task and clear-top
 * flags. It then finishes the given activity in every case, even when nothing was started.
 */
package sync4

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.priratra.ontap.sync.view.SyncFragment

// The sync screen's navigation target, read through its Java-style getter form.
private fun SyncFragment.getNavigationTarget() = navigationTarget

class OpenActivityAction(
    private val fragment: SyncFragment,
    private val activity: FragmentActivity,
) : () -> Unit {
    override fun invoke() {
        fragment.getNavigationTarget()?.intent?.let { intent ->
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            fragment.startActivity(intent)
        }
        activity.finish()
    }
}
