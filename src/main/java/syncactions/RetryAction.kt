package syncactions

import com.priratra.ontap.sync.view.SyncFragment

/**
 * Tries the sync again, which asks for a connection first.
 */
class RetryAction(
    private val fragment: SyncFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.runSyncIfOnline()
    }
}
