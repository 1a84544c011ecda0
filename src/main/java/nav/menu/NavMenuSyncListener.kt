package nav.menu

import gz.g_2
import java.lang.ref.WeakReference
import lifecycle2.l_2
import lifecycle2.x_2

class NavMenuSyncListener(
    val navMenuRef: WeakReference<g_2>,
    val navController: l_2
    ) : l_2.b_2 {
    override fun a(controller: l_2, destination: x_2) {
        // The menu is held weakly; once it is gone, the listener unregisters itself from the
        // controller.
        navMenuRef.get()?.let { navMenu ->
            val menu = navMenu.menu

            for (i in 0 until menu.size()) {
                val item = menu.getItem(i)
                // Only matching items are checked; other items are left unchanged.
                if (b50.a_2.i(destination, item.itemId)) {
                    item.isChecked = true
                }
            }

        } ?: run {
            navController.p.remove(this)
        }
    }
}
