package listeners

import androidx.lifecycle.Observer
import com.priratra.beesforce.R
import com.priratra.ontap.common.views.dialog.CustomDialog
import com.priratra.ontap.sync.view.SyncFragment
import dialogs.DialogConfig
import event.Event
import sync4.OpenActivityAction

/**
 * The session was invalidated after an unauthorized sync: a dialog that can't be cancelled tells the
 * user and opens the screen that follows the sync, where sign-in is asked again.
 */
class SyncResultObserver(
    private val caseId: Int,
    private val fragment: SyncFragment,
) : Observer<Event<Unit>> {

    override fun onChanged(value: Event<Unit>) {
        value.getContentIfNotHandled() ?: return
        val activity = fragment.activity ?: return
        val config = DialogConfig.Builder().apply {
            title = activity.getString(R.string.dialog_expired_token_title)
            message = activity.getString(R.string.dialog_expired_token_message)
            cancelable = false
            positiveButtonResId = R.string.dialog_button_expired_token_title
            onPositiveClick = OpenActivityAction(fragment, activity)
        }.build()
        CustomDialog().apply { customDialogModel = config }.showDialog(fragment.childFragmentManager)
    }
}
