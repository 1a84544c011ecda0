/*
 * Shows task history in three tabs (new, invalidated and validated) on a view pager, and labels
 * each tab with a count. When the view is created, it builds the pager adapter from the fragment
 * arguments and observes the view model's count list. Each time that list arrives, it rebuilds the
 * tab mediator so that bindTabView shows the latest numbers. It also hands the sync results and
 * the days-since-sync events to separate action objects. It then starts a count load for each
 * status in taskHistoryTypes.
 */
package com.priratra.ontap.tasks.taskhistory

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.animation.fade
import app.animation.ViewAnimations.setDebouncedClickListener
import app.taskhistory.callbacks.TaskHistoryLoadAction
import app.taskhistory.callbacks.TaskHistoryQuantityDaysChangedAction
import app.taskhistory.callbacks.TaskHistoryRevampScrollToTopAction
import app.taskhistory.callbacks.TaskHistorySyncResultHandler
import com.priratra.beesforce.R
import com.priratra.ontap.tasks.taskhistory.common.view.TaskHistoryListFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.dalnozo.DalnoZoViewModel
import databinding.TaskHistoryRevampBinding
import kotlinx.coroutines.launch
import app.endroute.model.ItemStatus
import events.EventObserver
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.taskhistory.ui.TaskHistoryPagerAdapter
import app.perf.ViewTextUtils
import taskhistory.viewmodel.TaskHistoryListViewModel

class TaskHistoryRevampFragment : Fragment() {

    companion object {
        /**
         * This is both the fallback count of zero and the position at which the go-to-top button
         * hides.
         */
        const val DEFAULT_INDEX = 0
    }

    lateinit var binding: TaskHistoryRevampBinding
    var lastUpdatedMillis = 0L
    /**
     * loadAllTaskHistory requests one count for each status in this list, and in this order.
     */
    val taskHistoryTypes = listOf(
        ItemStatus.OPEN,
        ItemStatus.INVALIDATED,
        ItemStatus.VALIDATED
    )
    val viewModel: TaskHistoryListViewModel by viewModel()
    val cache: DalnoZoViewModel by inject()
    var initialLoad = true
    /**
     * The current mediator is kept so it can be detached before a replacement is attached on the
     * next count update.
     */
    private var tasksCountsMediator: TabLayoutMediator? = null

    /**
     * The button fades in over 250 ms once the reported position passes 0, and fades out when the
     * position returns to 0.
     */
    val scrollListener =
        TaskHistoryListFragment.PositionListener { position ->
            binding.buttonGoToTop.fade(position > DEFAULT_INDEX, 250L)
        }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = TaskHistoryRevampBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ViewTextUtils.resolveScreenName(this, "")
        // A missing ACCOUNT_ID or POC_ID argument becomes an empty string, while VISIT_ID may stay
        // null.
        binding.viewPager.adapter = TaskHistoryPagerAdapter(
            context = requireContext(), fragmentManager = childFragmentManager,
            accountId = arguments?.getString("ACCOUNT_ID") ?: "", scrollListener,
            arguments?.getString("VISIT_ID_BUNDLE"),
            arguments?.getString("POC_ID_BUNDLE") ?: "", challengeId = "",
            lifecycle = viewLifecycleOwner.lifecycle
        )

        // Each emission builds a new mediator that captures these counts, and attaching it
        // recreates the tabs. For example, [(OPEN, 3), (VALIDATED, 1)] gives the labels 3, 0 and
        // 1.
        viewModel.tasksCounts.observe(viewLifecycleOwner) { tasksCounts: List<Pair<ItemStatus?, Int?>> ->
            tasksCountsMediator?.detach()
            tasksCountsMediator = TabLayoutMediator(
                binding.tabs, binding.viewPager
            ) { tab, position ->
                tab.customView = null
                when (position) {
                    0 -> bindTabView(
                        tab,
                        getString(R.string.task_history_tab_new),
                        findPositionOf(ItemStatus.OPEN, tasksCounts)
                    )
                    1 -> bindTabView(
                        tab,
                        getString(R.string.task_history_tab_invalidated),
                        findPositionOf(ItemStatus.INVALIDATED, tasksCounts)
                    )
                    2 -> bindTabView(
                        tab,
                        getString(R.string.task_history_tab_validated),
                        findPositionOf(ItemStatus.VALIDATED, tasksCounts)
                    )
                }
            }
            tasksCountsMediator?.attach()
        }

        viewModel.syncResult.observe(
            viewLifecycleOwner,
            EventObserver(TaskHistorySyncResultHandler(this))
        )
        viewModel.daysSinceLastSync.observe(
            viewLifecycleOwner,
            EventObserver(TaskHistoryQuantityDaysChangedAction(this))
        )
        binding.buttonGoToTop.setDebouncedClickListener(TaskHistoryRevampScrollToTopAction(this))
        binding.dalnoZo.setSyncCallback(TaskHistoryLoadAction(this))
        // This runs in the view model's scope, so it is not tied to the view lifecycle.
        viewModel.viewModelScope.launch { viewModel.getNumberOfDaysSinceLastSync() }
        loadAllTaskHistory()
    }

    /**
     * Sends the selected tab position and a reload flag as an in-process local broadcast, which
     * only reaches receivers registered for this action.
     */
    fun sendCurrentTabBroadcast(tabPosition: Int, reload: Boolean) {
        val intent =
            Intent("com.priratra.ontap.tasks.taskhistory.view.TaskHistoryListFragment.ACTION_CURRENT_TASK_HISTORY_TAB").apply {
                putExtra("KEY_POSITION", tabPosition)
                putExtra("KEY_RELOAD", reload)
            }

        LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(intent)
    }

    fun findPositionOf(
        status: ItemStatus,
        tasksCounts: List<Pair<ItemStatus?, Int?>>
    ): Int {
        // If the status is absent, or its count is null, this yields DEFAULT_INDEX, which shows as
        // 0.
        return try {
            tasksCounts.firstOrNull { it.first == status }?.second ?: DEFAULT_INDEX
        } catch (e: NoSuchElementException) {
            DEFAULT_INDEX
        }
    }

    fun loadAllTaskHistory() {
        for (taskHistoryType in taskHistoryTypes) {
            // The account id is read again on each pass and becomes empty when the argument is
            // missing.
            val accountId = arguments?.getString("ACCOUNT_ID") ?: ""
            // Each status gets its own coroutine, so the three loads are not ordered relative to
            // one another.
            viewModel.viewModelScope.launch {
                viewModel.loadTasksCount(taskHistoryType, accountId)
            }
        }
    }

    fun bindTabView(
        tab: TabLayout.Tab,
        text: String,
        count: Int
    ) {
        with(tab) {
            // This inflates the tab layout. The nullable lookups skip any text view that the
            // layout lacks, without failing.
            setCustomView(R.layout.layout_tab_task_history)
            customView?.apply {
                findViewById<TextView?>(R.id.text_view_title)?.text = text
                findViewById<TextView?>(R.id.text_view_number)?.text = count.toString()
            }
        }
    }

}
