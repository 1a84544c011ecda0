/*
 * Implements Router by passing each navigation call to one injected collaborator. The bottom bar
 * call becomes a listener's onReady, and visits pass the caller's context, id and result launcher
 * to launchEndRoute. The profile opens as a sheet through the sheet navigator.
 */
package app.navigation

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentManager
import app.prirorex.BdrPortfolioLauncher
import app.routeoverview.navigation.SheetNavigator
import navigation.NavigationContract
import lifecycle.Listener

class CompositeRouter(
    private val routerFragment: SheetNavigator,
    private val visitRouter: NavigationContract,
    private val bottomNavBarRouter: Listener,
    private val priroRexRouter: BdrPortfolioLauncher,
): Router {
    override fun showBottomNav() {
        bottomNavBarRouter.onReady()
    }

    override fun openVisit(context: Context, id: Int, activityResultLauncher: ActivityResultLauncher<Intent>) {
        visitRouter.launchEndRoute(context,id,activityResultLauncher)
    }

    override fun openProfile(fragmentManager: FragmentManager) {
        // The profile fragment is named by a class name string, not a class reference, so renaming
        // or moving that class is not caught at compile time.
        routerFragment.showSheetWithOptions(
            fragmentManager,
            "com.priratra.ontap.profile.views.fragments.ProfileFragment",
            true)
    }
}
