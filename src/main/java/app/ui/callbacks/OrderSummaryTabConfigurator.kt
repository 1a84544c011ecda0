package app.ui.callbacks

import databinding.FragmentOrderSummaryBinding
import orders.summary.adapter.OrderSummaryTabAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * Configurator for OrderSummary tab layout
 */
internal class OrderSummaryTabConfigurator(
    private val binding: FragmentOrderSummaryBinding
) : TabLayoutMediator.TabConfigurationStrategy {

    /**
     * Configures the tab with the appropriate title from the adapter.
     */
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // The cast requires the view pager's adapter to be an OrderSummaryTabAdapter; any other
        // adapter, or none set, throws here.
        tab.setText(
            (binding.viewPager.adapter as OrderSummaryTabAdapter)
                .getPageTitle(position).toString()
        )
    }
}
