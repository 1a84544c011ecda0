package navigation

import android.content.Intent
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Where the sync screen leads once it is done, carried in SyncActivity's intent under
 * "EXTRA_SYNC_CONFIG_KEY". isSyncActive tells a sync started from the route from one started
 * elsewhere; intent is the screen to open next. The third flag is passed by SyncActivity and read
 * nowhere in the tree.
 */
@Parcelize
data class NavigationTarget(
    val isSyncActive: Boolean,
    val intent: Intent?,
    val isFromNotification: Boolean,
) : Parcelable
