/*
 * Handles back presses for the visit list. If the top fragment is not the visit screen and the
 * bottom navigation flag is off, it forwards back to the activity. Before doing so from the
 * GalriBex screen, it first re-sets pendingNavigation to its current value. Otherwise the first
 * back collapses expanded cards, and a back with none expanded scrolls to the top and forwards.
 * Each forward disables this callback around onBackPressed so the dispatcher skips it instead of
 * calling it again, then re-enables it.
 */
package app.visitlist.callbacks

import androidx.activity.OnBackPressedCallback
import app.features3.ConfigGateFlag
import com.priratra.ontap.visit.visitlist.VisitListFragment

class VisitListBackCallback(private val visitListFragment: VisitListFragment) : OnBackPressedCallback(true) {

    override fun handleOnBackPressed() {
        // The last fragment in the activity's manager is taken as the one on screen. With no
        // fragments the tag is null.
        val activeFragment =
            visitListFragment.requireActivity().supportFragmentManager.fragments.lastOrNull()
        val activeFragmentTag = activeFragment?.tag
        // Outside the visit screen and without the bottom bar, back is handed straight to the activity
        if (activeFragmentTag != "com.priratra.ontap.visit.VisitFragment" &&
            !visitListFragment.featureToggles.isFeatureEnabled(ConfigGateFlag.BOTTOM_NAVIGATION_BAR)
        ) {
            val galriBexTag = "com.priratra.ontap.galribex.galribex.view.GalriBexFragment"
            // When leaving the POC profile, the current pendingNavigation value is passed back
            // through setValue first.
            if (activeFragmentTag == galriBexTag) {
                isEnabled = false
                visitListFragment.visitViewModel.pendingNavigation.apply {
                    setValue(value)
                }
                visitListFragment.requireActivity().onBackPressed()
                isEnabled = true
                return
            }
            isEnabled = false
            visitListFragment.requireActivity().onBackPressed()
            isEnabled = true
            return
        }
        // A missing adapter or visit list counts as no expanded cards.
        val hasExpandedVisitCards = visitListFragment.adapter?.visits?.any { it.isEditable }
            ?: false
        if (hasExpandedVisitCards) {
            visitListFragment.adapter?.collapseAll()
            // Collapsing changes the list height, so the scroll-to-top button is rechecked.
            visitListFragment.checkScrollToTopButtonVisibility(350)
        } else {
            isEnabled = false
            // binding is forced non-null here and throws if the view is gone.
            visitListFragment.binding!!.recyclerviewVisitList.scrollToPosition(0)
            visitListFragment.activity?.onBackPressed()
            isEnabled = true
        }
    }
}
