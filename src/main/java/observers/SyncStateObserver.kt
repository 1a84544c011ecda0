package observers

import androidx.lifecycle.Observer
import com.priratra.ontap.sync.view.SyncFragment
import syncstate.SyncStatus

/**
 * The sync screen's reaction to the sync state: an active sync with an essential failure shows the
 * essential error (dark background and bar), an active one without shows the partial-sync error,
 * and an inactive state puts the progress bar back to its light look.
 */
class SyncStateObserver(
    private val caseId: Int,
    private val fragment: SyncFragment,
) : Observer<SyncStatus> {

    override fun onChanged(value: SyncStatus) {
        with(fragment) {
            val progressBar = binding?.customhorizontalprogressbarSync ?: return
            when {
                value.isActive && value.hasError -> {
                    screenState = "SYNC_ERROR"
                    transitionDrawable.startTransition(250)
                    progressBar.applyDarkTheme()
                    showEssentialSyncError()
                }
                value.isActive -> {
                    screenState = "PARTIAL_SYNC"
                    showNonEssentialSyncError()
                }
                else -> resetProgressBar()
            }
        }
    }
}
