/*
 * Reports the got-it tap on the success dialog that DordeRiaSyncResultHandler shows, through
 * compensationViewModel.
 */
package app.profile.callbacks

import com.priratra.ontap.profile.views.activity.DordeRiaActivity

class DordeRiaGotItAction(private val activity: DordeRiaActivity) :
    () -> Unit {

        override fun invoke() {
            activity.compensationViewModel.triggerGotItButtonClicked("DordeRiaActivity")
        }
    }
