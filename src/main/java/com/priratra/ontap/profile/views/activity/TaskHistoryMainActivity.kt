/*
 * Lists past tasks and opens a detail screen for the one tapped. onCreate binds the layout and
 * wires the back buttons, a scroll listener and a sync callback. It builds the adapter in
 * setupRecyclerView, then observes three LiveData streams on the task history view model and asks
 * it to load the last sync time. Public methods such as updateTasks, setEmptyStateVisible and
 * setTabTitleAndCount let other classes holding this activity refresh the list, its empty state
 * and tab headers.
 */
package com.priratra.ontap.profile.views.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.priratra.beesforce.R
import com.priratra.beesforce.databinding.ActivityTaskHistoryMainBinding
import com.priratra.ontap.common.recyclerView.VisibleItemImprovedLayoutManager
import com.priratra.ontap.common.views.activity.BaseRefreshTokenActivity
import com.google.android.material.tabs.TabLayout
import app.orders.list.ActionClickHandler
import app.kpi3.BdrTaskHistoryAdapter
import app.profile.callbacks.TaskHistoryMainObserver
import app.profile.callbacks.TaskHistoryMainReloadAction
import app.profile.callbacks.TaskHistoryMainScrollListener
import app.dalnozo.DalnoZoViewModel
import bdr2.BdrTaskHistoryModel
import galribex.view.ActionClickListener as BackClickListener
import app.profile.ProfileViewModel as TaskHistoryViewModel
import app.ui.callbacks.ActivityDataObserver
import app.ui.callbacks.OrderSyncResultObserver
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class TaskHistoryMainActivity : BaseRefreshTokenActivity() {

    val tasksViewModel: TaskHistoryViewModel by viewModel()
    /**
     * Koin resolves this lazily on first access; other classes reach it through getSyncService.
     */
    val syncService2 by inject<DalnoZoViewModel>()
    @JvmField var binding: ActivityTaskHistoryMainBinding? = null

    var layoutManager: VisibleItemImprovedLayoutManager? = null
    /**
     * Assigned in setupRecyclerView, so updateTasks throws UninitializedPropertyAccessException if
     * it is called before onCreate reaches that step.
     */
    lateinit var tasksAdapter: BdrTaskHistoryAdapter

    @SuppressLint("InflateParams")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val root: View = layoutInflater.inflate(R.layout.activity_task_history_main, null, false)
        binding = ActivityTaskHistoryMainBinding.bind(root)
        pendingRequestId = "TaskHistoryMainActivity"
        setContentView(root)

        refreshProgressBar()
        binding!!.imageButtonBack.setOnClickListener(BackClickListener(1, this))
        binding!!.imageButtonBackTop.setOnClickListener(ActionClickHandler(2, this))
        binding!!.recyclerViewTasks.addOnScrollListener(TaskHistoryMainScrollListener(this))
        binding!!.dalnoZo.setSyncCallback(TaskHistoryMainReloadAction(this))
        // Runs before the observers are registered, so tasksAdapter is assigned before any of them
        // is attached.
        setupRecyclerView()
        tasksViewModel.updateList.observe(this, TaskHistoryMainObserver(this))
        tasksViewModel.liveOrderSync.observe(this, OrderSyncResultObserver(1, this))
        tasksViewModel.liveDalnoZo.observe(this, ActivityDataObserver(1, this))
        tasksViewModel.loadLastSyncTime()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the binding so the destroyed view tree is no longer referenced; a later binding!!
        // call would throw NullPointerException.
        binding = null
    }

    /**
     * Exactly one of the two views is shown: true makes the empty layout VISIBLE and the list
     * GONE, false does the reverse. GONE is used so the hidden view takes no space.
     */
    fun setEmptyStateVisible(visible: Boolean){
        binding!!.stateLayoutEmptyTasks.visibility = if (visible) View.VISIBLE else View.GONE
        binding!!.recyclerViewTasks.visibility = if (visible) View.GONE else View.VISIBLE
    }

    fun updateTasks(
        taskList: List<BdrTaskHistoryModel>,
        status: Int,
        isEmpty: Boolean,
        tabTitle: String,
        position: Int,
    ) {
        // Replaces the whole list and status; notifyDataSetChanged then rebinds every row, since
        // no per-item diff is computed.
        tasksAdapter.items = taskList
        tasksAdapter.status = status
        tasksAdapter.notifyDataSetChanged()
        setEmptyStateVisible(isEmpty)
        // The tab position and title are tracked only after the list and empty state are updated.
        tasksViewModel.taskHistoryTracker.trackTabSelected(position, tabTitle)
    }

    fun setupRecyclerView() {
        tasksViewModel.loadTasks()
        tasksViewModel.getAllClients()
        // The click handler sends the same three extra keys that TaskHistoryDetailActivity reads
        // back. The intent is built with the application context but started from the activity, so
        // the screen opens in this activity's task without extra flags.
        tasksAdapter = BdrTaskHistoryAdapter().apply {
            // Opens the detail screen for the tapped task
            onItemClick = { taskItem ->
                val context: Context = this@TaskHistoryMainActivity
                val applicationContext = context.applicationContext
                val intent = Intent(applicationContext, TaskHistoryDetailActivity::class.java)
                intent.putExtra("TASK_HISTORY_ITEM_NAME", taskItem.name)
                intent.putExtra("TASK_HISTORY_ITEM_TYPE", taskItem.taskType.name)
                intent.putExtra("TASK_HISTORY_ITEM_CATEGORY", taskItem.category.name)
                context.startActivity(intent)
            }
        }
        binding!!.recyclerViewTasks.apply {
            // Inside apply, layoutManager and context refer to the RecyclerView's own properties,
            // so the list is laid out by this LinearLayoutManager.
            layoutManager = LinearLayoutManager(context)
            adapter = tasksAdapter
        }
        // This sets the activity's own field, a separate VisibleItemImprovedLayoutManager that is
        // not handed to the RecyclerView here.
        layoutManager = VisibleItemImprovedLayoutManager()
    }

    fun setTabTitleAndCount(tab: TabLayout.Tab, title: String, count: Int) {
        // Inflates the custom tab layout, then fills its two text views; the safe calls skip any
        // view the layout lacks. For example, a count of 7 is shown as "7".
        tab.setCustomView(R.layout.layout_tab_task_history)
        tab.customView?.apply {
            findViewById<TextView>(R.id.text_view_title)?.text = title
            findViewById<TextView>(R.id.text_view_number)?.text = count.toString()
        }
    }

    fun getSyncService() = syncService2

    companion object {
        const val defaultFlag = 0
    }

    var firstLoad = true
    @JvmField var lastUpdateTime: Long = 0
}
