package sync4

import android.view.View
import com.priratra.ontap.sync.view.SyncFragment

/**
 * The success screen's button: the sync is complete, so the screen closes with 100, on which the
 * main screen marks the full sync done and opens home.
 */
class SyncErrorAction(
    private val caseId: Int,
    private val fragment: SyncFragment,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.screenState = ""
        fragment.finishActivity(100)
    }
}
