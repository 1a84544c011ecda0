/*
 * Keeps a navigation bar's checked item in step with the NavController's current destination. The
 * bar is held weakly. Once it has been collected, the next destination change unregisters the
 * listener instead of touching the menu. A menu item matches when its id equals the destination's
 * id or the id of any parent graph.
 */
package nav.menu

import android.os.Bundle
import com.google.android.material.navigation.NavigationBarView
import java.lang.ref.WeakReference
import androidx.navigation.NavController
import androidx.navigation.NavDestination

class NavMenuSyncListener(
    val navMenuRef: WeakReference<NavigationBarView>,
    val navController: NavController
    ) : NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        navMenuRef.get()?.let { navMenu ->
            val menu = navMenu.menu

            // Every matching item is checked. Items that do not match are left as they are by this
            // loop.
            for (i in 0 until menu.size()) {
                val item = menu.getItem(i)
                if (matchDestination(destination, item.itemId)) {
                    item.isChecked = true
                }
            }

        } ?: run {
            // The bar is gone, so later callbacks would have nothing to update.
            navController.removeOnDestinationChangedListener(this)
        }
    }
}

/**
 * Whether the destination or one of its parent graphs has the given id, as navigation-ui matches
 * a menu item to the current destination.
 */
private fun matchDestination(destination: NavDestination, destId: Int): Boolean {
    // For example, a destination with id 5 inside a graph with id 2 matches destId 2 after one
    // step up. Running out of parents leaves current null, which means there is no match.
    var current: NavDestination? = destination
    while (current != null && current.id != destId) {
        current = current.parent
    }
    return current != null
}
