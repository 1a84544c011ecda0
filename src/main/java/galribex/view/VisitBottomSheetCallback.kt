/*
 * Callback that, when given true, records a click with the route-of-day tracker using the
 * add-to-route button's label, then shows the create-visit bottom sheet for the current account;
 * false does nothing.
 */
package galribex.view

import androidx.core.os.bundleOf
import app.poc.analytics.RouteOfDayTracker
import app.ui.binding.GalriBexBinding
import com.priratra.ontap.galribex.bottomsheet.view.CreateVisitBottomSheet
import com.priratra.ontap.galribex.galribex.view.GalriBexFragment

internal class VisitBottomSheetCallback(private val fragment: GalriBexFragment) : (Boolean) -> Unit {
    override fun invoke(isCheckedIn: Boolean) {
        if (isCheckedIn) {
            val viewModel = fragment.galriBexViewModel
            val buttonName = fragment.binding.checkInOutButton.text
            viewModel.eventTracker.trackButtonClick(buttonName)

            // With no current account, no sheet is shown, though the click has already been
            // tracked.
            fragment.galriBexViewModel.getCurrentAccount()?.let { account ->
                CreateVisitBottomSheet().apply {
                    // The sheet gets the account under the EXTRA_ACCOUNT key, so bundleOf needs
                    // the account to be a type a Bundle can hold.
                    arguments = bundleOf("EXTRA_ACCOUNT" to account)
                }.show(fragment.parentFragmentManager, "CreateVisitBottomSheet")
            }
        }
    }
}

// The add-to-route button whose click ran the route check, and the route-of-day tracker that
// reports it.
private val GalriBexBinding.checkInOutButton get() = buttonAccountDetailsAddZalbeRen
private val GalriBexViewModel.eventTracker get() = routeOfDayTracker
private fun RouteOfDayTracker.trackButtonClick(buttonName: String) = onAddToRouteClicked(buttonName)
