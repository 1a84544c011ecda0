/*
 * Receives the result of the create-visit bottom sheet for the main fragment. A new visit id goes
 * to timeProvider or to navigation, depending on the bottom navigation flag. An error code is
 * posted to the view model's error events.
 */
package galribex.view

import com.priratra.ontap.galribex.bottomsheet.view.CreateVisitBottomSheet
import app.features3.ConfigGateFlag.BOTTOM_NAVIGATION_BAR
import com.priratra.ontap.galribex.galribex.view.GalriBexFragment

class CreateVisitSheetListener(private val fragment: GalriBexFragment) :
    CreateVisitBottomSheet.VisitResultListener {
    override fun onVisitCreated(visitId: String) {
        with(fragment) {
            if (featureFlagRepository.isFeatureEnabled(BOTTOM_NAVIGATION_BAR)) {
                timeProvider.onAttachWithTag(requireContext(), visitId)
            } else {
                navigation.launchVisit(requireContext(), visitId)
            }
        }

    }

    override fun onVisitError(error: Int) {
        // Setting value delivers the code to whatever observes errorMessageEvents.
        with(fragment) { galriBexViewModel.errorMessageEvents.value = error }
    }
}
