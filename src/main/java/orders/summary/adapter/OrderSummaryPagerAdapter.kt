/*
 * Supplies a ViewPager2 with one order-summary search list page per summary type, in the order
 * all, recent, out for delivery and completed. getItemCount and createFragment both read
 * summaryTypes, so a page's position picks its type, and that type reaches the new fragment
 * through its arguments bundle.
 */
package orders.summary.adapter

import android.content.Context
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.priratra.ontap.orders.summary.view.fragment.OrderSummarySearchListFragment
import kotlin.collections.listOf as listOfElements
import app.orders5.OrderSummaryType.ALL_ORDERS
import app.orders5.OrderSummaryType.COMPLETED_ORDERS
import app.orders5.OrderSummaryType.OUT_FOR_DELIVERY
import app.orders5.OrderSummaryType.RECENT_ORDERS

class OrderSummaryPagerAdapter(
    manager: FragmentManager,
    @JvmField val context: Context,
    lifecycle: Lifecycle,
) :
    FragmentStateAdapter(manager, lifecycle) {
    val summaryTypes =
        listOfElements(ALL_ORDERS, RECENT_ORDERS, OUT_FOR_DELIVERY, COMPLETED_ORDERS)

    override fun getItemCount(): Int = summaryTypes.size

    override fun createFragment(position: Int): Fragment {
        return OrderSummarySearchListFragment().apply {
            // For example, position 2 yields a fragment whose arguments hold OUT_FOR_DELIVERY
            // under KEY_ORDER_SUMMARY_TYPE.
            arguments = bundleOf("KEY_ORDER_SUMMARY_TYPE" to summaryTypes[position])
        }
    }

}
