package app.taskhistory.callbacks

import com.priratra.ontap.tasks.taskhistory.TaskHistoryRevampFragment
import com.google.android.material.tabs.TabLayout
import app.taskhistory.ui.TabSelectionListener

class TaskHistoryRevampTabSelectedListener(private val fragment: TaskHistoryRevampFragment) : TabSelectionListener() {
    /**
     * On tab selected, let the fragment broadcast the selected tab position
     */
    override fun onTabSelected(tab: TabLayout.Tab?) {
        // A null tab is ignored; tab changes never request a reload.
        tab?.let { fragment.sendCurrentTabBroadcast(it.position, reload = false) }
    }
}
