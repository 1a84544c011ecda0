/*
 * Tab listener for the monthly coins screen. Selecting a tab bolds its title and finds each
 * monthly coin whose formatted month name equals that title. For each match it logs a
 * current-month or past-month event with the last sync date and binds that row. Unselecting
 * restores normal weight.
 */
package app.profile.callbacks

import android.graphics.Typeface
import android.widget.TextView
import com.priratra.beesforce.R
import com.priratra.ontap.profile.views.activity.CoinsWalletActivity
import com.google.android.material.tabs.TabLayout
import formatting.isCurrentMonth
import formatting.monthName

class CoinsWalletTabListener(private val activity: CoinsWalletActivity) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab?) {
        val titleTextView =
            tab?.customView?.findViewById<TextView>(R.id.text_view_title)
        titleTextView?.setTypeface(null, Typeface.BOLD)

        // There is no break, so if two periods format to the same name, each one is tracked and
        // bound.
        for ((index, coin) in activity.monthlyCoins.withIndex()) {
            val monthName = monthName(0, 2, activity, coin.period)
            // A null tab, custom view or title makes this false, so nothing is tracked or bound.
            if (titleTextView?.text?.equals(monthName) == true) {
                when {
                    // isCurrentMonth gives a nullable Boolean; on null neither event fires, but
                    // the row is still bound.
                    isCurrentMonth(coin.period) == true -> activity.viewModel.analyticsEvents.trackCurrentMonthSelected(
                        activity.viewModel.lastSyncDate.value.orEmpty()
                    )
                    isCurrentMonth(coin.period) == false -> activity.viewModel.analyticsEvents.trackPastMonthSelected(
                        activity.viewModel.lastSyncDate.value.orEmpty()
                    )
                }

                activity.bindMonthRow(index)
            }
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        tab.customView?.findViewById<TextView>(R.id.text_view_title)?.setTypeface(null, Typeface.NORMAL)
    }

    /**
     * Reselecting the current tab does nothing, so the row is not rebound.
     */
    override fun onTabReselected(tab: TabLayout.Tab) {
    }
}
