/*
 * Shows the details of one past task picked from the history list. onCreate inflates and binds the
 * layout, attaches click and scroll listeners, and registers LiveData observers on two view
 * models. It then passes the task's name, type and category from the launching intent to the
 * selection view model. onDestroy clears the view binding references held by this activity and by
 * its adapter.
 */
package com.priratra.ontap.profile.views.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import com.priratra.beesforce.R
import com.priratra.beesforce.databinding.ActivityTaskHistoryDetailBinding
import com.priratra.ontap.common.recyclerView.VisibleItemImprovedLayoutManager
import com.priratra.ontap.common.views.activity.BaseRefreshTokenActivity
import app.orders.list.DetailsObserver
import app.kpi3.TaskHistoryDetailAdapter
import app.profile.callbacks.TaskDetailObserver
import app.profile.callbacks.TaskHistoryDetailScrollListener
import app.profile.callbacks.TaskSelectionObserver
import app.revenue2.ActionClickListener
import app.revenue2.SupportClickListener
import bdr2.BdrTaskHistoryModel
import app.profile.TaskHistoryDetailViewModel as TaskHistoryViewModel
import app.profile.ProfileViewModel as TaskSelectionViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class TaskHistoryDetailActivity : BaseRefreshTokenActivity() {

    /**
     * Nullable so onDestroy can clear it; the binding!! calls in onCreate rely on it being set
     * first, and any access after onDestroy throws NullPointerException.
     */
    @JvmField var binding: ActivityTaskHistoryDetailBinding? = null

    var layoutManager: VisibleItemImprovedLayoutManager? = null
    lateinit var detailAdapter: TaskHistoryDetailAdapter

    val detailViewModel: TaskHistoryViewModel by viewModel()

    var task: BdrTaskHistoryModel? = null

    @SuppressLint("InflateParams")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is inflated with no parent, so root layout params from the XML are not
        // resolved against a container; the lint warning for this is suppressed above.
        val root: View = layoutInflater.inflate(R.layout.activity_task_history_detail,null,false)

        binding = ActivityTaskHistoryDetailBinding.bind(root)
        pendingRequestId = "TaskHistoryDetailActivity"
        setContentView(root)
        refreshProgressBar()

        binding!!.imageButtonBackTop.setOnClickListener(ActionClickListener(1, this))
        binding!!.imageButtonClose.setOnClickListener(SupportClickListener(1, this))
        binding!!.recyclerViewTaskHistoryDetail.addOnScrollListener(TaskHistoryDetailScrollListener(this))
        // Both observers take this activity as lifecycle owner, so they stop receiving updates
        // once it is destroyed.
        detailViewModel.liveTaskDetails.observe(this,TaskDetailObserver(this))
        // taskViewModel is declared below onCreate, but its by viewModel() delegate is resolved
        // lazily on first access here, so declaration order does not matter.
        taskViewModel.accounts.observe(this,DetailsObserver(1, this))

        intent.apply {
            val name = getStringExtra("TASK_HISTORY_ITEM_NAME")
            val type = getStringExtra("TASK_HISTORY_ITEM_TYPE")
            val category = getStringExtra("TASK_HISTORY_ITEM_CATEGORY")

            // Missing extras become empty strings, so selectTaskHistory always gets three non-null
            // values; for example, an intent without a category passes "" for it.
            taskViewModel.selectTaskHistory(name?:"",type?:"",category?:"")
        }

        layoutManager = VisibleItemImprovedLayoutManager()
        taskViewModel.liveSelectedTask.observe(this,TaskSelectionObserver(this))
    }

    override fun onDestroy() {
        super.onDestroy()
        // detailAdapter is lateinit and may never have been assigned; the isInitialized check
        // avoids an UninitializedPropertyAccessException in that case.
        if (::detailAdapter.isInitialized) detailAdapter.binding = null
        binding = null
    }

    val taskViewModel: TaskSelectionViewModel by viewModel()

    companion object {
        const val initialFlag = 0
    }
}
