package nav.menu

import android.os.Bundle
import com.google.android.material.navigation.NavigationBarView as g_2
import java.lang.ref.WeakReference
import androidx.navigation.NavController as l_2
import androidx.navigation.NavDestination as x_2

class NavMenuSyncListener(
    val navMenuRef: WeakReference<g_2>,
    val navController: l_2
    ) : l_2.OnDestinationChangedListener {
    override fun onDestinationChanged(controller: l_2, destination: x_2, arguments: Bundle?) {
        // The menu is held weakly; once it is gone, the listener unregisters itself from the
        // controller.
        navMenuRef.get()?.let { navMenu ->
            val menu = navMenu.menu

            for (i in 0 until menu.size()) {
                val item = menu.getItem(i)
                // Only matching items are checked; other items are left unchanged.
                if (matchDestination(destination, item.itemId)) {
                    item.isChecked = true
                }
            }

        } ?: run {
            navController.removeOnDestinationChangedListener(this)
        }
    }
}

/**
 * Whether the destination or one of its parent graphs has the given id, as navigation-ui matches
 * a menu item to the current destination.
 */
private fun matchDestination(destination: x_2, destId: Int): Boolean {
    var current: x_2? = destination
    while (current != null && current.id != destId) {
        current = current.parent
    }
    return current != null
}
