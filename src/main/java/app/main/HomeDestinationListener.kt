package app.main

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.priratra.ontap.home.BottomNavBarHomeActivity

/**
 * Keeps the home screen's selected tab in step with the destination shown: each tab is a nav
 * graph, so the destination's graph names the tab.
 */
class HomeDestinationListener(private val activity: BottomNavBarHomeActivity) :
    NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        destination.parent?.id?.let { activity.orderViewModel.selectTabByCode(it) }
    }
}
