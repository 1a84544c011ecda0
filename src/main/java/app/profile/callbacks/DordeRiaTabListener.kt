/*
 * Tab selection listener for DordeRiaActivity. It bolds the selected tab's title and resets the
 * title of the tab being left to normal. On each selection it launches SendAnalyticsToSelectedTab
 * in the profile view model's scope, on that view model's dispatcher. Reselecting a tab does
 * nothing.
 */
package app.profile.callbacks

import android.graphics.Typeface
import android.widget.TextView
import androidx.lifecycle.viewModelScope
import com.priratra.ontap.profile.views.activity.DordeRiaActivity
import com.google.android.material.tabs.TabLayout
import app.profile.SendAnalyticsToSelectedTab
import kotlinx.coroutines.launch
import com.priratra.beesforce.R

class DordeRiaTabListener(
    private val activity: DordeRiaActivity
) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab?) {
        val t : TextView? = tab?.customView?.findViewById(R.id.text_view_title)
        t?.setTypeface(null, Typeface.BOLD)
        // The view model and items are read when the tab is selected, not when the listener is
        // built, so the launched job gets the values the activity holds at that moment.
        val viewModel = activity.profileViewModel
        val variableCompensations = activity.items
        viewModel.viewModelScope.launch(
            viewModel.dispatcher,
            block = { SendAnalyticsToSelectedTab(variableCompensations, activity, t?.text.toString(), viewModel)() }
        )
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    /**
     * Undoes the bold set in onTabSelected.
     */
    override fun onTabUnselected(tab: TabLayout.Tab?) {
        val t : TextView? = tab!!.customView?.findViewById(R.id.text_view_title)
        t?.setTypeface(null, Typeface.NORMAL)
    }
}
