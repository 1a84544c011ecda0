/*
 * Tabs of the order list, each carrying its title string resource.
 */
package app.order.status

import com.priratra.beesforce.R

enum class OrderListTab(val title: Int) {

    OPEN(R.string.orders_list_title_open),
    LAST_30_DAYS(R.string.orders_list_title_closed);
}
