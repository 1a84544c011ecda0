package analytics

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import source.CheckInSource

/**
 * Opens a POC's screen for a visit from the check-in button; the result comes back through the
 * launcher.
 */
interface BdrClientsTracker {
    fun openGalriBex(context: Context, visitId: String, launcher: ActivityResultLauncher<Intent>?, checkInSource: CheckInSource)
}
