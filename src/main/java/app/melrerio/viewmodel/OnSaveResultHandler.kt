/*
 * Handles the result of saving the justification answers. On success it sets the flag through the
 * view model, clears the navigation flow and finishes the activity with RESULT_OK. On failure it
 * shows a cancelable error dialog whose neutral button runs EmptyCallback.
 */
package app.melrerio.viewmodel

import android.app.Activity
import com.priratra.beesforce.R
import com.priratra.ontap.common.views.dialog.CustomDialog
import com.priratra.ontap.tasks.melrerio.navigation.MelreRioActivity
import dialogs.DialogConfig

class OnSaveResultHandler(
    private val activity: MelreRioActivity
) : (Boolean) -> Unit {

    override fun invoke(success: Boolean) {
        if (success) {
            // If the view model is null, the flag and flow steps are skipped, but the activity
            // still finishes.
            activity.viewModel?.setMelreRioFlagStatusUseCase?.onResult(true)
            activity.viewModel?.flowManager?.clearAll()
            activity.setResult(Activity.RESULT_OK)
            activity.finish()
        } else {
            val builder = DialogConfig.Builder().apply {
                title = activity.getString(R.string.task_justification_dialog_error_title)
                message = activity.getString(R.string.task_justification_dialog_error_message)
                cancelable = true
                neutralButtonResId = R.string.task_justification_dialog_error_button_text
                onNeutralClick = EmptyCallback
            }
            val dialogConfig = DialogConfig(builder)

            val dialog = CustomDialog()
            dialog.customDialogModel = dialogConfig
            dialog.showDialog(activity.supportFragmentManager)
        }
    }
}
