package app.visit.map

import android.os.RemoteException
import c00.g0_2
import com.priratra.ontap.common.log.Logger
import com.priratra.ontap.visit.map.MapFragment
import com.auth0.android.jwt.b_2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import jx.m_2

/**
 * type 0 expects a MapFragment target and any other type expects r30.e_2; a mismatched target
 * throws ClassCastException.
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
                    // A null selected visit is only logged and nothing is emitted.
                    viewModel.selectedVisit?.let(viewModel.restoreVisit::j) ?: Logger.e(
                        "MapViewModel",
                        "Couldn't restore visit because selected visit is null"
                    )
                }
                // With no saved camera position the camera is left unchanged.
                fragment.cameraPosition?.let { cameraPosition ->
                    val cu = try {
                        val df = g0_2.b
                        m_2.i(df, "CameraUpdateFactory is not initialized")
                        app.alnora.U(cameraPosition).also { m_2.h(it) }
                    } catch (e: RemoteException) {
                        throw b_2(e)
                    }
                    // The update is built even when googleMap is null, then dropped.
                    fragment.googleMap?.let { googleMap ->
                        try {
                            googleMap.a.C0(cu)
                        } catch (e: RemoteException) {
                            throw b_2(e)
                        }
                    }
                }
            }
            else -> {
                val coreModule = target as r30.e_2
                if (coreModule.c.value.a()) {
                    val database = gb0.a_2.a().b()
                    val anrCount: Int = database.m("anrs_table").toInt()
                    synchronized(database) {}
                    // Only a positive count leads to the follow-up call.
                    if (anrCount > 0) {
                        x30.h_2.c().b()
                    }
                }
            }
        }
    }
}
