/*
 * Shows one task-history tab as a list, with a sync-date header row placed ahead of the task rows
 * and an empty-state message chosen from the tab's status. onViewCreated builds the adapters,
 * attaches observers to the view model's live data and registers two local broadcast receivers,
 * one for tab switches and one for scroll-to-top, then starts the load; onDestroyView unregisters
 * both receivers. The tab status comes from the fragment arguments and defaults to open.
 * trackVisibleItems maps the layout manager's visible range onto the view model's viewed-item
 * entries, reports cards not yet marked viewed, and then hands those indices to markItemsViewed.
 */
package com.priratra.ontap.tasks.taskhistory.common.view

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.ConcatAdapter
import com.priratra.beesforce.R
import com.priratra.ontap.common.recyclerView.VisibleItemImprovedLayoutManager
import app.ui.binding3.TaskHistoryListBinding
import kotlinx.coroutines.launch
import auth.worker.ObservingHandler
import org.koin.androidx.viewmodel.ext.android.viewModel
import syncheader.SyncDateHeaderAdapter
import app.taskhistory2.TaskHistoryAdapter
import app.endroute.model.ItemStatus
import app.taskhistory.ui.FragmentStateObserver
import app.taskhistory.ui.FragmentUpdateObserver
import app.taskhistory.ui.TaskHistoryPagerAdapter
import app.taskhistory.ui.TaskHistoryScrollListener
import taskhistory.viewmodel.TaskHistoryListViewModel
import app.perf.ViewTextUtils

class TaskHistoryListFragment : Fragment() {
    internal val viewModel: TaskHistoryListViewModel by viewModel()
    lateinit var binding: TaskHistoryListBinding
    lateinit var taskHistoryAdapter: TaskHistoryAdapter
    lateinit var headerSyncDateAdapter: SyncDateHeaderAdapter
    internal lateinit var linearLayoutManager: VisibleItemImprovedLayoutManager
    var positionListener: PositionListener? = null

    /**
     * Handles the tab-switch broadcast. A missing position reads as 0, and the position must be a
     * valid index into TaskHistoryPagerAdapter.taskHistoryTypes.
     */
    private val currentTabReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val position = intent.getIntExtra("KEY_POSITION", 0)
            val reloadRequested = intent.getBooleanExtra("KEY_RELOAD", false)
            if (reloadRequested) {
                viewModel.syncInProgressLiveData.value = true
            }
            val type = TaskHistoryPagerAdapter.taskHistoryTypes[position]
            // The view model is scoped to this fragment, so after this assignment
            // trackVisibleItems reports only if the broadcast tab matches this fragment's own
            // argument type; fragments for other tabs record the type but send no card events.
            viewModel.taskHistoryType = type
            viewModel.markItemsViewed(emptyList())
            trackVisibleItems(this@TaskHistoryListFragment)
            // Missing visit, poc and challenge arguments become empty strings in the tab
            // interaction event. The item count is 0 while no list has been loaded.
            viewModel.trackTabInteraction(
                numberOfItems = viewModel.taskHistoryItemsLiveData.value?.size ?: 0,
                tabName = arguments?.getString("VISIT_ID_BUNDLE") ?: "",
                tabType = arguments?.getString("POC_ID_BUNDLE") ?: "",
                tabDescription = arguments?.getString("CHALLENGE_ID_BUNDLE") ?: "",
            )
        }
    }

    private val scrollToTopReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Position 0 is the sync-date header, so this scrolls to the very top of the
            // concatenated list.
            binding.recyclerView.smoothScrollToPosition(INITIAL_POSITION)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = TaskHistoryListBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    /**
     * Unregisters both receivers registered in onViewCreated, so broadcasts reach this fragment
     * only while its view exists.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        val localBroadcastManager = LocalBroadcastManager.getInstance(requireContext())
        localBroadcastManager.unregisterReceiver(currentTabReceiver)
        localBroadcastManager.unregisterReceiver(scrollToTopReceiver)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewTextUtils.resolveScreenName(this, "")
        headerSyncDateAdapter = SyncDateHeaderAdapter()
        // The adapter receives the tab status from the arguments, plus the coins feature flag as
        // its right-alignment setting.
        taskHistoryAdapter = TaskHistoryAdapter(
            taskHistoryType = taskHistoryType,
            rightAligned = viewModel.tasksCoinsFeatureFlag.isEnabled(),
        )
        linearLayoutManager = VisibleItemImprovedLayoutManager(requireContext())
        binding.recyclerView.run {
            layoutManager = linearLayoutManager
            // The header adapter comes first, so a task at adapter position p sits at list index p
            // - 1. trackVisibleItems relies on this offset.
            adapter = ConcatAdapter(headerSyncDateAdapter, taskHistoryAdapter)
        }

        // The when has no else branch and covers the three ItemStatus values the tab can hold.
        val placeHolderMessage = when (taskHistoryType) {
            ItemStatus.OPEN -> R.string.task_history_placeholder_description
            ItemStatus.VALIDATED -> R.string.taskhistory_empty_list_validated
            ItemStatus.INVALIDATED -> R.string.taskhistory_empty_list_invalidated
        }
        binding.textViewEmpty.setText(placeHolderMessage)

        binding.recyclerView.addOnScrollListener(TaskHistoryScrollListener(this))
        // All three observers use viewLifecycleOwner, so they stop receiving updates once the view
        // is destroyed.
        viewModel.lastSyncDateTime.observe(viewLifecycleOwner, FragmentUpdateObserver(this, 0))
        viewModel.taskHistoryItems.observe(viewLifecycleOwner, FragmentStateObserver(this, 0))
        viewModel.syncInProgress.observe(viewLifecycleOwner, ObservingHandler(1, this))

        val localBroadcastManager = LocalBroadcastManager.getInstance(requireContext())
        localBroadcastManager.registerReceiver(
            /* receiver = */ currentTabReceiver,
            /* filter = */ IntentFilter("com.priratra.ontap.tasks.taskhistory.view.TaskHistoryListFragment.ACTION_CURRENT_TASK_HISTORY_TAB")
        )
        localBroadcastManager.registerReceiver(
            /* receiver = */ scrollToTopReceiver,
            /* filter = */ IntentFilter("com.priratra.ontap.tasks.taskhistory.view.TaskHistoryListFragment.ACTION_SCROLL_TO_TOP")
        )
        // Loading starts only after the adapters, observers and receivers are set up.
        fetchTaskHistory()
    }

    /**
     * Absent arguments are read as empty strings. The loaded-count status is set synchronously;
     * the load itself runs in viewModelScope, so it can outlive this view.
     */
    fun fetchTaskHistory() {
        // Load arguments
        val accountId = arguments?.getString("KEY_ACCOUNT_ID") ?: ""
        val type = taskHistoryType
        val tabLabel = arguments?.getString("KEY_TAB_LABEL") ?: ""
        val visitId = arguments?.getString("VISIT_ID_BUNDLE") ?: ""
        val pocId = arguments?.getString("POC_ID_BUNDLE") ?: ""
        val challengeId = arguments?.getString("CHALLENGE_ID_BUNDLE") ?: ""

        viewModel.setLoadedTasksCountStatus(type, tabLabel)
        viewModel.viewModelScope.launch {
            viewModel.loadTaskHistory(visitId, pocId, challengeId, accountId, type)
        }
    }

    /**
     * Re-read from the arguments on every access, falling back to OPEN when no status was passed.
     */
    private val taskHistoryType: ItemStatus
        private get() = arguments?.getParcelable<ItemStatus>("KEY_TASK_HISTORY_TYPE") ?: ItemStatus.OPEN

    fun interface PositionListener {
        fun onPositionSelected(position: Int)
    }

    companion object {
        private const val INITIAL_POSITION: Int = 0

        /**
         * Note: A visible item in recyclerview is an item in the current screen that the user can see.
         * It's different from a viewed item, which is an item that has been seen by the user in the past and is no longer in the current screen.
         *
         * Reports the visible items of the current tab that have not been viewed yet and marks them as viewed.
         */
        fun trackVisibleItems(fragment: TaskHistoryListFragment) {
            with(fragment) {
                // Adapter positions
                val firstVisiblePosition = linearLayoutManager.findFirstVisibleItemPosition()
                // Uses the last completely visible item, so a card only partly shown at the bottom
                // is not counted until it is fully on screen.
                val lastVisiblePosition =
                    linearLayoutManager.findLastCompletelyVisibleItemPosition()

                val viewModel = viewModel
                val tabConsiderer = taskHistoryType

                // Indices, shifted by one because of the sync date header
                val firstVisibleIndex = if (firstVisiblePosition > 0) firstVisiblePosition - 1 else 0
                val lastVisibleIndex = lastVisiblePosition - 1

                // Ensure indices are within bounds
                if (lastVisibleIndex < 0) return

                val visibleIndices = firstVisibleIndex..lastVisibleIndex

                if (viewModel.taskHistoryType == tabConsiderer) {
                    for (index in visibleIndices) {
                        // Assumes itemViewedManager.items is ordered like the adapter's task rows,
                        // so list index and entry index match.
                        val entry = viewModel.itemViewedManager.items[index]
                        if (!entry.isViewed) {
                            viewModel.taskCardViewedAnalyticsEvents.trackTaskCardViewed(
                                itemValdaTroModel = entry.item,
                                position = index + 1,
                                status = tabConsiderer,
                            )
                        }
                    }

                    // Every visible index is passed, including entries that were already viewed.
                    viewModel.markItemsViewed(visibleIndices.toList())
                }
            }
        }
    }
}
