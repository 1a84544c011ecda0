/*
 * Handles the visit-done flag. When it is true, it clears gpsDialog and passes the last-location
 * task's completion to CompositeCallback. If there is no task, it shows the out-of-range dialog
 * only while isActive is set. When the flag is false, it shows the GPS-disabled dialog.
 */
package app.ui.observers

import com.priratra.ontap.checkin.fragment.CheckInButtonFragment

class VisitStatusHandler(private val fragment: CheckInButtonFragment) : (Boolean) -> Unit {
    override fun invoke(isVisitDone: Boolean) {
        if (isVisitDone) {
            fragment.gpsDialog = null
            val locationResult = fragment.getViewModel().locationClient.lastLocation
            if (locationResult != null) {
                locationResult.addOnCompleteListener(CompositeCallback(fragment.checkInButtonViewModel))
            } else if (fragment.viewModelLazy.value.isActive) {
                fragment.showGpsOutOfRangeDialog()
            }
        } else {
            fragment.showGpsDisabledDialog()
        }
    }
}
