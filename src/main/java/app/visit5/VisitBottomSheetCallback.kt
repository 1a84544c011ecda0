package app.visit5

import android.view.View
import com.priratra.ontap.visit.VisitFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Passes each slide offset and each state change of the bottom sheet unchanged to the visit
 * fragment's matching handlers.
 */
class VisitBottomSheetCallback(private val fragment: VisitFragment) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        fragment.onSheetSlide(slideOffset)
    }

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        fragment.onSheetStateChanged(newState)
    }
}
