/*
 * Describes one tab: its kind, an optional title, a route and an optional argument bundle.
 */
package galribex.view

import android.os.Bundle

data class GalriBexTabItem(

    val name: Tab,
    val title: String?,
    val route: String,
    val bundle: Bundle?

) {
    enum class Tab {

        TASKS,
        KPIS,
        ORDERS,
        TICKETS,
        FINANCE,
        FEED,
        DETAILS


    }
}
