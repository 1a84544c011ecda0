package sync4

import com.priratra.ontap.sync.view.SyncFragment

class SyncFragmentResetAction(
    private val fragment: SyncFragment,
) : () -> Unit {
    /**
     * Function object, so the reset can be passed wherever a () -> Unit is expected.
     */
    override fun invoke() {
        fragment.resetSync()
    }
}
