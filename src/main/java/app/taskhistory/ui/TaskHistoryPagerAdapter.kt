/*
 * Supplies one TaskHistoryListFragment per ItemStatus tab to a ViewPager2, in the fixed order of
 * taskHistoryTypes. The page count and the tab titles both come from that list. Each fragment gets
 * its status, its title and the account, visit, POC and challenge ids through its arguments, and
 * also gets the shared scroll position listener.
 */
package app.taskhistory.ui

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.endroute.model.ItemStatus
import com.priratra.beesforce.R
import com.priratra.ontap.tasks.taskhistory.common.view.TaskHistoryListFragment

class TaskHistoryPagerAdapter(
    private val context: Context,
    fragmentManager: FragmentManager,
    private val accountId: String,
    private val onScrollListener: TaskHistoryListFragment.PositionListener,
    private val visitId: String?,
    private val pocId: String,
    private val challengeId: String,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    /**
     * The position must index into taskHistoryTypes. For example, position 1 resolves to VALIDATED
     * and its title string.
     */
    fun getTabTitle(position: Int): CharSequence {
        val type = taskHistoryTypes[position]
        val titleRes = when (type) {
            ItemStatus.OPEN -> R.string.taskhistory_tab_open
            ItemStatus.VALIDATED -> R.string.taskhistory_tab_validated
            ItemStatus.INVALIDATED -> R.string.taskhistory_tab_invalidated
        }
        return context.getString(titleRes)
    }

    companion object {
        val taskHistoryTypes: List<ItemStatus> = listOf(
            ItemStatus.OPEN,
            ItemStatus.VALIDATED,
            ItemStatus.INVALIDATED
        )
    }

    override fun getItemCount(): Int {
        return taskHistoryTypes.size
    }

    override fun createFragment(position: Int): Fragment {
        val tabTitle: String = getTabTitle(position).toString()
        val taskHistoryType: ItemStatus = taskHistoryTypes[position]
        return TaskHistoryListFragment().apply {
            arguments = Bundle().apply {
                putParcelable("KEY_TASK_HISTORY_TYPE", taskHistoryType)
                putString("KEY_ACCOUNT_ID", accountId)
                putString("KEY_TAB_LABEL", tabTitle)
                // visitId may be null, and the null is stored under this key.
                putString("VISIT_ID_BUNDLE", visitId)
                putString("POC_ID_BUNDLE", pocId)
                putString("CHALLENGE_ID_BUNDLE", challengeId)
            }
            // The listener is assigned as a field rather than through the arguments, so only the
            // fragment instance created here holds it.
            positionListener = onScrollListener
        }
    }
}
