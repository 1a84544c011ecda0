/*
 * Handles check-in taps, ignoring repeats within 500 ms. It goes through three gates in order:
 * location permission, then GPS enabled, then the last known location. Each failed gate ends the
 * click with a prompt, dialog or snackbar. On success, it stores the distance to the visit and
 * starts the ongoing-visits check.
 */
package app.ui.observers

import android.location.Location
import android.view.View
import app.helpers.LocationViewUtils
import app.ui.click.AbstractThrottledClickListener
import app.visit2.VisitModel
import com.priratra.ontap.checkin.fragment.CheckInButtonFragment

class CheckInClickListener(
    private val fragment: CheckInButtonFragment,
) : AbstractThrottledClickListener(500L) {
    override fun onThrottledClick(view: View) {
        if (!fragment.hasFineLocationPermission()) {
            fragment.requestLocationUpdates(null)
            return
        }

        val context = fragment.requireContext()
        val gpsEnabled = LocationViewUtils.isGpsEnabled(context)
        if (!gpsEnabled) {
            fragment.showGpsDisabledDialog()
            return
        }

        // This may be null, in which case setCheckIn runs right away with null.
        val locationResult = fragment.getViewModel().locationClient.lastLocation
        // Both a missing location and a visit bundle without a computable distance end in the same
        // waiting-for-GPS snackbar.
        val setCheckIn = { location: Location? ->
            if (location != null) {
                val visit = fragment.arguments?.getParcelable<VisitModel>("VISIT_MODEL_BUNDLE")
                val distance = visit?.let { CheckInButtonViewModel.distanceInKm(it, location) }
                if (distance != null) {
                    val gpsAccuracy = distance.toFloat()
                    // The distance in kilometres is stored as gpsAccuracy, for example 0.25
                    // becomes 0.25f.
                    fragment.checkInButtonViewModel.gpsAccuracy = gpsAccuracy
                    fragment.checkCanProceedCheckInNoOnGoingVisits()
                } else {
                    fragment.showWaitingGpsSnackbar(fragment.binding!!.root, false)
                }
            } else {
                fragment.showWaitingGpsSnackbar(fragment.binding!!.root, false)
            }
        }

        if (locationResult != null) {
            // Only a successful lookup invokes setCheckIn, so a failed task shows no snackbar.
            locationResult.addOnSuccessListener { setCheckIn(it) }
        } else {
            setCheckIn(null)
        }
    }
}
