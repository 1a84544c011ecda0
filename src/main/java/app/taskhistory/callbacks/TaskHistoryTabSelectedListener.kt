/*
 * Tab listener for TaskHistoryFragment. When a tab is selected, it broadcasts the tab's position
 * within the app so the list can switch to that tab.
 */
package app.taskhistory.callbacks

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.priratra.ontap.tasks.taskhistory.TaskHistoryFragment
import com.priratra.ontap.tasks.taskhistory.common.view.TaskHistoryListFragment
import com.google.android.material.tabs.TabLayout
import app.taskhistory.ui.TabSelectionListener

class TaskHistoryTabSelectedListener(private val fragment: TaskHistoryFragment) : TabSelectionListener() {
    /**
     * On tab selected, send intent with the tab position to [TaskHistoryListFragment]
     */
    override fun onTabSelected(tab: TabLayout.Tab?) {
        // A null tab sends nothing.
        tab?.let {
            LocalBroadcastManager.getInstance(fragment.requireContext()).sendBroadcast(
                Intent("com.priratra.ontap.tasks.taskhistory.view.TaskHistoryListFragment.ACTION_CURRENT_TASK_HISTORY_TAB").apply {
                    putExtra("KEY_POSITION", it.position)
                    // Tab switches never ask for a reload. The revamp fragment's sync result
                    // handler passes true through sendCurrentTabBroadcast.
                    putExtra("KEY_RELOAD", false)
                })
        }
    }
}
