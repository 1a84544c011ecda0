/*
 * Handles the outcome of a justification attempt. On success it clears the view model's flow
 * manager, sets RESULT_OK and finishes the activity. On failure it shows a cancelable error dialog
 * with a title, a message and one neutral button.
 */
package app.endroute.ui

import android.app.Activity
import com.priratra.beesforce.R
import com.priratra.ontap.common.views.dialog.CustomDialog
import com.priratra.ontap.visit.endroute.EndRouteActivity
import dialogs.DialogConfig

class JustificationResultHandler(
    private val activity: EndRouteActivity
) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        if (success) {
            // The flow state is cleared before setResult and finish, while the activity is still
            // running.
            activity.endRouteViewModel().flowManager.clearAll()
            activity.setResult(Activity.RESULT_OK)
            activity.finish()
        } else {
            val config = DialogConfig(
                DialogConfig.Builder().apply {
                    title = activity.getString(R.string.end_route_justification_dialog_error_title)
                    message = activity.getString(R.string.end_route_justification_dialog_error_message)
                    cancelable = true
                    neutralButtonResId = R.string.end_route_justification_dialog_error_button_text
                    // The neutral button gets NoOpCallback, an action that does nothing when
                    // clicked.
                    onNeutralClick = NoOpCallback
                }
            )
            CustomDialog().apply {
                customDialogModel = config
            }.showDialog(activity.supportFragmentManager)
        }
    }
}
