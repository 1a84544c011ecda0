/*
 * Sets the sheet's logoutConfirmed flag and shows a non-cancelable sync confirmation dialog on the
 * sheet's activity. Confirming sets ACTION_SYNC on the view model synchronously through
 * SyncConfirmLambda, and declining resets the sheet's sync state.
 */
package evsatra

import com.priratra.beesforce.R
import com.priratra.ontap.common.views.dialog.CustomDialog
import com.priratra.ontap.profile.views.bottomsheet.EvsaTraBottomSheet
import dialogs.DialogConfig

class ShowSyncDialog(
    private val sheet: EvsaTraBottomSheet,
) : () -> Unit {
    override fun invoke() {
        sheet.logoutConfirmed = true
        // If the sheet has no activity, nothing is shown but the flag stays set.
        sheet.activity?.let { act ->
            val cfg =
                DialogConfig.Builder().apply {
                    titleResId = R.string.menu_sync_dialog_title
                    messageResId = R.string.menu_sync_dialog_message
                    positiveButtonResId = R.string.menu_sync_dialog_positive_button_label
                    negativeButtonResId = R.string.menu_sync_dialog_negative_button_label
                    cancelable = false

                    onPositiveClick = SyncConfirmLambda(sheet)
                    onNegativeClick = DismissSyncLambda(sheet)
                }.let(::DialogConfig)

            CustomDialog().apply { customDialogModel = cfg }.showDialog(act.supportFragmentManager)
        }
    }
}
