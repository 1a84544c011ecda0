/*
 * Maps the out-of-range flag to either the out-of-range dialog or an actual check-in call.
 */
package app.ui.observers

import com.priratra.ontap.checkin.fragment.CheckInButtonFragment

class CheckInResultHandler(private val fragment: CheckInButtonFragment) : (Boolean) -> Unit {
    override fun invoke(isOutOfRange: Boolean) {
        if (isOutOfRange) {
            fragment.showGpsOutOfRangeDialog()
        } else {
            fragment.checkInButtonViewModel.checkIn()
        }
    }
}
