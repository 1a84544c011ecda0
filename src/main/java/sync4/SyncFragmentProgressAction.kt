/*
 * Callable that sets the sync fragment's progress to 100.
 */
package sync4

import com.priratra.ontap.sync.view.SyncFragment

class SyncFragmentProgressAction(
    private val fragment: SyncFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.updateProgress(100)
    }
}
