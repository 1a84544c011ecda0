package tracking

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.priratra.ontap.galribex.galribex.view.GalriBexActivity

/**
 * Opens a client's details screen (GalriBexActivity) for a visit or an account, from the visit
 * list, the map and the rep's portfolio.
 */
class PriroRexTracker {

    /** Opens the visit's client through [launcher] when one is given, so that its result comes back. */
    fun openGalriBex(context: Context, visitId: String?, launcher: ActivityResultLauncher<Intent>?, distance: Float) {
        val intent = GalriBexActivity.createIntent(context, visitId = visitId, visitDistance = distance)
        if (launcher != null) launcher.launch(intent) else context.startActivity(intent)
    }

    fun onVisitSelected(context: Context, visitId: String?) {
        context.startActivity(GalriBexActivity.createIntent(context, visitId = visitId))
    }

    fun onAccountSelected(context: Context, accountId: String?) {
        context.startActivity(GalriBexActivity.createIntent(context, accountId = accountId))
    }
}
