package syncactions

import android.content.DialogInterface
import com.priratra.ontap.sync.view.SyncFragment

/**
 * The no-connection dialog's retry button: clears the saved screen state, then runs the retry.
 */
class RetryClickListener(
    private val fragment: SyncFragment,
    private val retry: () -> Unit,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        fragment.screenState = ""
        retry()
    }
}
