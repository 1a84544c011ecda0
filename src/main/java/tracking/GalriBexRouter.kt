/*
 * Builds a GalriBexActivity intent for either a visit id or an account id, and sends every route
 * through the private start method. Only the two openGalriBex overloads can pass a result
 * launcher. Visit and account selections always pass null, so no result comes back from those.
 */
package tracking

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.priratra.ontap.galribex.galribex.view.GalriBexActivity
import source.CheckInSource

/**
 * Starts GalriBexActivity with the visit or account it shows; through the launcher when one is
 * given, so that its result returns to the screen that opened it.
 */
class GalriBexRouter : PriroRexTracker {
    override fun onVisitSelected(context: Context, visitId: String) =
        start(context, GalriBexActivity.createIntent(context, visitId = visitId), null)

    override fun onAccountSelected(context: Context, accountId: String) =
        start(context, GalriBexActivity.createIntent(context, accountId = accountId), null)

    /**
     * Opens the same screen as onVisitSelected by delegating to it.
     */
    override fun trackVisit(context: Context, visitId: String) = onVisitSelected(context, visitId)

    override fun openGalriBex(context: Context, visitId: String, launcher: ActivityResultLauncher<Intent>?, distance: Float) =
        start(context, GalriBexActivity.createIntent(context, visitId = visitId, visitDistance = distance), launcher)

    override fun openGalriBex(context: Context, visitId: String, launcher: ActivityResultLauncher<Intent>?, checkInSource: CheckInSource) =
        start(context, GalriBexActivity.createIntent(context, visitId = visitId), launcher)

    private fun start(context: Context, intent: Intent, launcher: ActivityResultLauncher<Intent>?) {
        // A launcher sends the activity's result back to whoever registered it. Without a
        // launcher, the context starts the activity directly and no result is delivered.
        if (launcher != null) launcher.launch(intent) else context.startActivity(intent)
    }
}
