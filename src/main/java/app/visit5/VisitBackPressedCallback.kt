/*
 * Back handler for the visit screen. It handles back itself only when the last fragment is the
 * visit fragment or the bottom navigation bar flag is on. In that case it posts a back event while
 * a route is in progress, collapses an expanded or hidden sheet, and otherwise passes back on. In
 * every other case back goes straight to the activity.
 */
package app.visit5

import androidx.activity.OnBackPressedCallback
import app.features3.ConfigGateFlag
import com.priratra.ontap.visit.VisitFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior

class VisitBackPressedCallback(private val fragment: VisitFragment) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        // Uses the last fragment in the activity's fragment list, matched by its tag.
        val isHandledByBottomSheet =
            fragment.requireActivity().supportFragmentManager.fragments.lastOrNull()?.tag == "com.priratra.ontap.visit.VisitFragment" ||
                fragment.featureToggleLazy.value.isFeatureEnabled(ConfigGateFlag.BOTTOM_NAVIGATION_BAR)

        if (isHandledByBottomSheet) {
            when {
                fragment.viewModel.routeInProgress -> {
                    fragment.viewModel.backPressedEvent.postValue(true)
                }
                fragment.bottomSheetBehavior?.state == BottomSheetBehavior.STATE_EXPANDED ||
                    fragment.bottomSheetBehavior?.state == BottomSheetBehavior.STATE_HIDDEN -> {
                    fragment.setSheetState(BottomSheetBehavior.STATE_COLLAPSED)
                }
                else -> {
                    // Disabling itself first lets the activity's onBackPressed skip this callback
                    // and reach the next handler; re-enabling it keeps it active for the next
                    // press.
                    isEnabled = false
                    fragment.activity?.onBackPressed()
                    isEnabled = true
                }
            }
        } else {
            isEnabled = false
            fragment.activity?.onBackPressed()
            isEnabled = true
        }
    }
}
