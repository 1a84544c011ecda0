package galribex.view

import com.priratra.ontap.galribex.bottomsheet.view.CreateVisitBottomSheet
import featuretoggle.FeatureToggle.BOTTOM_NAVIGATION_BAR
import com.priratra.ontap.galribex.galribex.view.GalriBexFragment

class CreateVisitSheetListener(private val fragment: GalriBexFragment) :
    CreateVisitBottomSheet.VisitResultListener {
    override fun onVisitCreated(visitId: String?) {
        with(fragment) {
            if (featureFlags.getBooleanVariable(BOTTOM_NAVIGATION_BAR)) {
                sharedViewModel.value.onMessage(requireContext(), visitId)
            } else {
                accountService.value.navigate(requireContext(), visitId)
            }
        }

    }

    override fun onVisitError(error: Int) {
        with(fragment) { galriBexViewModel.errorMessageEvents.value = error }
    }
}
