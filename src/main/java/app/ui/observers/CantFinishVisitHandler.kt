/*
 * Reacts to a Boolean visit-finished signal from the check-in button screen. When the flag is
 * true, it shows a bottom sheet, but only if the fragment still has an activity. When the flag is
 * false, it checks GPS if fine location permission is granted. Without that permission, it
 * requests location updates instead.
 */
package app.ui.observers

import com.priratra.ontap.checkin.bottomsheet.CantFinishVisitBottomSheet
import com.priratra.ontap.checkin.fragment.CheckInButtonFragment

class CantFinishVisitHandler(
    private val fragment: CheckInButtonFragment,
) : (Boolean) -> Unit {
    override fun invoke(isFinished: Boolean) {
        if (isFinished) {
            fragment.activity?.let { activity ->
                CantFinishVisitBottomSheet().show(activity.supportFragmentManager, "CantFinishVisitBottomSheetDialog")
            }
            // The early return keeps the permission and GPS branch from also running after the
            // sheet is shown.
            return
        }

        if (fragment.hasFineLocationPermission()) {
            val context = fragment.requireContext()
            fragment.checkInButtonViewModel.checkGpsEnabled(context)
        } else {
            fragment.requestLocationUpdates(null)
        }
    }
}
