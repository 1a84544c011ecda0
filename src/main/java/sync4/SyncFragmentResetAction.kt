package sync4

import android.content.DialogInterface
import com.priratra.ontap.sync.view.SyncFragment

class SyncFragmentResetAction(
    private val fragment: SyncFragment,
    private val dialog: DialogInterface? = null,
) : () -> Unit, DialogInterface.OnClickListener {
    /**
     * Function object, so the reset can be passed wherever a () -> Unit is expected.
     */
    override fun invoke() {
        dialog?.dismiss()
        fragment.resetSync()
    }

    /** As a dialog's button it resets the same way. */
    override fun onClick(dialog: DialogInterface?, which: Int) = invoke()
}
