/*
 * Records a logoff analytics event off the calling thread, then shows a non-cancelable
 * confirmation dialog on the sheet's activity. The positive button hands off to StartSyncLambda,
 * which invalidates the session and posts ACTION_LOGOFF. The negative button resets the sheet's
 * sync state.
 */
package evsatra

import com.priratra.beesforce.R
import com.priratra.ontap.common.views.dialog.CustomDialog
import com.priratra.ontap.profile.views.bottomsheet.EvsaTraBottomSheet
import dialogs.DialogConfig
import kotlinx.coroutines.launch

class ShowLogoutDialog(
    private val sheet: EvsaTraBottomSheet,
) : () -> Unit {
    override fun invoke() {
        // Runs on the IO dispatcher, and the dialog below is shown without waiting for this
        // tracking.
        sheet.viewModel.scope.launch(sheet.viewModel.dispatcherIo) {
            val hasNoSyncedData = sheet.viewModel.hasNoSyncedDataUseCase()
            sheet.viewModel.profileAnalytics.trackLogoff(hasNoSyncedData)
        }

        sheet.logoutConfirmed = true
        // With no attached activity no dialog appears, though the flag above is already set.
        sheet.activity?.let { act ->
            val cfg =
                DialogConfig.Builder().apply {
                    titleResId = R.string.menu_logout_dialog_title
                    messageResId = R.string.menu_logout_dialog_message
                    positiveButtonResId = R.string.menu_logout_dialog_positive_button_label
                    negativeButtonResId = R.string.menu_logout_dialog_negative_button_label
                    cancelable = false

                    onPositiveClick = StartSyncLambda(sheet)
                    onNegativeClick = DismissLogoutLambda(sheet)
                }.let(::DialogConfig)

            CustomDialog().apply { customDialogModel = cfg }.showDialog(act.supportFragmentManager)
        }
    }
}
