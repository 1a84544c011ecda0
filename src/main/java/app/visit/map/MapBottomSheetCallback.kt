/*
 * Reacts to bottom-sheet state changes on the MapFragment. Expanding records the sheet as
 * expanded; hiding clears the selected visit, sends null through selectedVisitEvent and records
 * the sheet as collapsed.
 */
package app.visit.map

import android.view.View
import com.priratra.ontap.common.log.Logger
import com.priratra.ontap.visit.map.MapFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior

class MapBottomSheetCallback(
    private val fragment: MapFragment
) : BottomSheetBehavior.BottomSheetCallback() {

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        // Only the expanded and hidden states are handled, so collapsed, dragging or settling
        // sheets leave the flag and selection as they were.
        when (newState) {
            BottomSheetBehavior.STATE_EXPANDED -> {
                fragment.sheetStateHolder.isBottomSheetExpanded = true
            }
            BottomSheetBehavior.STATE_HIDDEN -> {
                with(fragment.mapViewModel) {
                    selectedVisit = null
                    Logger.e("MapViewModel", "Visit is null")
                    selectedVisitEvent.value = null
                }
                fragment.sheetStateHolder.isBottomSheetExpanded = false
            }
        }
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit
}
