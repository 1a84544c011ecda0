package tracking

import analytics.BdrClientsTracker
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher

/**
 * Opens a POC's screen from the lists that show POCs: for a visit when there is one, else for
 * the account.
 */
interface PriroRexTracker : BdrClientsTracker {
    fun onVisitSelected(context: Context, visitId: String)

    fun onAccountSelected(context: Context, accountId: String)

    fun trackVisit(context: Context, visitId: String)

    fun openGalriBex(context: Context, visitId: String, launcher: ActivityResultLauncher<Intent>?, distance: Float)
}
