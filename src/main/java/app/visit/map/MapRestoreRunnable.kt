/*
 * Restores map state on a MapFragment when run with type 0. If the sheet is expanded, it sends the
 * selected visit through restoreVisit again, then moves the camera to the fragment's saved camera
 * position. A RemoteException from either camera call is rethrown as a RuntimeRemoteException.
 */
package app.visit.map

import android.os.RemoteException
import com.priratra.ontap.common.log.Logger
import com.priratra.ontap.visit.map.MapFragment
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.RuntimeRemoteException
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * type 0 expects a MapFragment target (a mismatched target throws ClassCastException); any other
 * type does nothing.
 */
class MapRestoreRunnable(
    val type: Int,
    val target: Any?,
) : Runnable {

    override fun run() {
        when (type) {
            0 -> {
                val fragment = target as MapFragment
                // Restore visit if in expanded state
                if (fragment.bottomSheetState == BottomSheetBehavior.STATE_EXPANDED) {
                    val viewModel = fragment.mapViewModel
                    // The let hands the selected visit to restoreVisit's setValue, and the error
                    // is logged only when selectedVisit is null.
                    viewModel.selectedVisit?.let(viewModel.restoreVisit::setValue) ?: Logger.e(
                        "MapViewModel",
                        "Couldn't restore visit because selected visit is null"
                    )
                }
                // With no saved camera position, or with googleMap still null, the camera is not
                // moved.
                fragment.cameraPosition?.let { cameraPosition ->
                    val cu = try {
                        CameraUpdateFactory.newCameraPosition(cameraPosition)
                    } catch (e: RemoteException) {
                        throw RuntimeRemoteException(e)
                    }
                    fragment.googleMap?.let { googleMap ->
                        try {
                            googleMap.moveCamera(cu)
                        } catch (e: RemoteException) {
                            throw RuntimeRemoteException(e)
                        }
                    }
                }
            }
            else -> Unit
        }
    }
}
