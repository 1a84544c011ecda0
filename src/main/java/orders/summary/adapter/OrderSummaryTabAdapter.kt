/*
 * Supplies a ViewPager2 with three order list pages: recent, out for delivery and completed. Each
 * page is a new OrderSummaryListFragment whose arguments carry its summary type and its localized
 * title. getPageTitle maps a position's type to a string resource through the context, and
 * createFragment calls it to fill the title argument.
 */
package orders.summary.adapter

import android.content.Context
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.priratra.beesforce.R
import com.priratra.ontap.orders.summary.view.fragment.OrderSummaryListFragment
import kotlin.collections.listOf as listOfElements
import app.orders5.OrderSummaryType.ALL_ORDERS
import app.orders5.OrderSummaryType.COMPLETED_ORDERS
import app.orders5.OrderSummaryType.OUT_FOR_DELIVERY
import app.orders5.OrderSummaryType.RECENT_ORDERS

class OrderSummaryTabAdapter(
    manager: FragmentManager,
    private val context: Context,
    lifecycle: Lifecycle,
) :
    FragmentStateAdapter(manager, lifecycle) {
    private var tabLabel: String = ""

    private val summaryTypes =
        listOfElements(RECENT_ORDERS, OUT_FOR_DELIVERY, COMPLETED_ORDERS)

    override fun getItemCount(): Int = summaryTypes.size

    override fun createFragment(position: Int): Fragment {
        // tabLabel is overwritten on each call, so it holds only the title of the page created
        // most recently.
        tabLabel = getPageTitle(position).toString()
        return OrderSummaryListFragment().apply {
            arguments = bundleOf(
                "KEY_ORDER_SUMMARY_TYPE" to summaryTypes[position],
                "KEY_TAB_LABEL" to tabLabel,
            )
        }
    }

    /**
     * Position 0 resolves to R.string.recent_orders, and a position outside 0..2 throws from the
     * list index.
     */
    fun getPageTitle(position: Int): CharSequence {
        val title = when (summaryTypes[position]) {
            RECENT_ORDERS -> R.string.recent_orders
            OUT_FOR_DELIVERY -> R.string.out_for_delivery
            COMPLETED_ORDERS -> R.string.completed_orders
            ALL_ORDERS -> 0
        }

        return context.getString(title)
    }

}
