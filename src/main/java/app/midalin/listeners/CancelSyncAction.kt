/*
 * Reports a cancel click to the fragment's KPI repository, then points the back button at the
 * fragment's back handler.
 */
package app.midalin.listeners

import com.priratra.ontap.galribex.midalin.view.MidaLinFragment

class CancelSyncAction(val fragment: MidaLinFragment) : () -> Unit {
    override fun invoke() {
        fragment.kpiRepository.triggerDalnoZoCancelButtonClicked("MidaLinFragment")
        fragment.binding!!.backButton.setOnClickListener {
            fragment.handleBackButtonClicked()
        }
    }
}
