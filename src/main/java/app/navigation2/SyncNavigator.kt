/*
 * Opens the sync activity with any result extras copied into its intent, and starts it through the
 * given launcher when one is supplied.
 */
package app.navigation2

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentActivity
import app.fragment.result.FragmentResultHandler
import com.priratra.ontap.sync.view.SyncActivity

class SyncNavigator : FragmentResultHandler {

    override fun handleResult(
        activity: FragmentActivity,
        result: Bundle?,
        launcher: ActivityResultLauncher<Intent>?
    ) {
        val intent = SyncActivity.SyncLauncher.createIntent(activity).apply {
            if (result != null) putExtras(result)
        }
        // Without a launcher the activity starts plainly, and no result reaches the caller.
        if (launcher == null) activity.startActivity(intent) else launcher.launch(intent)
    }
}
