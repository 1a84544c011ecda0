/*
 * Handles the start-visit button on the main screen. Each click first launches a refresh of the
 * visit state. It then either navigates to the create-visit sheet or, when visit creation is off,
 * opens the account details sheet with the current visit id and account. Neither path does
 * anything without a current account. The private extensions below rename fragment members and
 * adapt the navigator's showSheet to the arguments passed here.
 */
package galribex.view

import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.launch
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import app.routeoverview.navigation.SheetNavigator
import app.ui.click.AbstractThrottledClickListener
import app.features3.ConfigGateFlag
import com.priratra.ontap.galribex.galribex.view.GalriBexDetailsRevampFragment as GalriBexDetailsFragment
import com.priratra.ontap.galribex.galribex.view.GalriBexDetailsFragment as OldGalriBexDetailsFragment
import com.priratra.ontap.galribex.galribex.view.GalriBexFragment

class StartVisitClickListener(private val fragment: GalriBexFragment) :
    AbstractThrottledClickListener(0) {
    override fun onThrottledClick(view: View) {
        with(fragment) {
            with(galriBexViewModel) {
                // launch does not wait for refreshVisitState to finish, so the code below may read
                // visitModelLiveData before the refresh is done.
                viewModelScope.launch {
                    refreshVisitState()
                }
            }
            // When creation is enabled, the visit id passed to the sheet may be null if no visit
            // model is loaded.
            if (layoutViewModel.isCreateVisitEnabled()) {
                galriBexViewModel.getCurrentAccount()?.let { accountModel ->
                    val action = GalriBexFragmentDirections.goToCreateVisitSheet(
                        galriBexViewModel.visitModelLiveData.value?.visitId,
                        accountModel,
                        distance = visitDistance
                    )
                    findNavController().navigate(action)
                }
            } else {
                galriBexViewModel.getCurrentAccount()?.let {
                    // This flag is set only on the details path, never when navigating to the
                    // create-visit sheet.
                    galriBexViewModel.isDetailsSheetShown = true

                    with(sheetNavigator) {
                        showSheet(
                            fragmentManager = requireActivity().supportFragmentManager,
                            dialogTagClassName = if (layoutViewModel.featureConfig.isEnabled(
                                    ConfigGateFlag.NEW_LAYOUT
                                )
                            ) GalriBexDetailsFragment::class.java.name
                            else OldGalriBexDetailsFragment::class.java.name,
                            isResizable = false,
                            useLaunchActivity = true,
                            bundle = Bundle().apply {
                                // The visit id is null when visitModelLiveData has no value yet.
                                putString(
                                    "VISIT_ID_EXTRA",
                                    galriBexViewModel.visitModelLiveData.value?.visitId
                                )
                                // it is the current account, stored as a Parcelable so it travels
                                // in the bundle.
                                putParcelable("ACCOUNT_MODEL_EXTRA", it)
                            }
                        )
                    }
                }
            }
        }
    }
}

// The fragment's view model, distance and sheet navigator under the names read above.
private val GalriBexFragment.layoutViewModel get() = sharedViewModel
private val GalriBexFragment.visitDistance get() = distanceToVisit
private val GalriBexFragment.sheetNavigator get() = appNavigation

// The details sheet's form of showSheet: the tree's navigator shows every sheet over the activity's
// content, so it has no resizable or launch-activity variant and those two flags change nothing.
private fun SheetNavigator.showSheet(
    fragmentManager: FragmentManager,
    dialogTagClassName: String?,
    isResizable: Boolean,
    useLaunchActivity: Boolean,
    bundle: Bundle?
) = showSheet(fragmentManager, dialogTagClassName, bundle)
