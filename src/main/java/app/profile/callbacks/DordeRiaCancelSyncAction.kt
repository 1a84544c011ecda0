/*
 * Cancel callback for the failure dialog: reports the cancel tap, resets the dalnoZo view and
 * wires the sync button back to DordeRiaSyncButtonAction so another sync can start.
 */
package app.profile.callbacks

import com.priratra.ontap.profile.views.activity.DordeRiaActivity

class DordeRiaCancelSyncAction(private val activity: DordeRiaActivity) :
    () -> Unit {
    override fun invoke() {
        activity.compensationViewModel.triggerDalnoZoCancelButtonClicked(
            "DordeRiaActivity"
        )
        activity.binding!!.dalnoZo.resetState()
        activity.binding!!.dalnoZo.setOnSyncButtonClickListener(
            DordeRiaSyncButtonAction(
                activity
            )
        )
    }
}
