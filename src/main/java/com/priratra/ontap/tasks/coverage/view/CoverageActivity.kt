/*
 * Shows the coverage tasks handed over in the launch intent. CoverageLauncher packs the task list
 * and visit id as extras, and the activity reads them lazily. The list is passed to the view model
 * and also loaded into the adapter, grouped as sponsored open tasks, other open tasks, then valid
 * tasks. The binding exists only between onCreate and onDestroy.
 */
package com.priratra.ontap.tasks.coverage.view

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.priratra.beesforce.R
import com.priratra.ontap.common.views.activity.BaseRefreshTokenActivity
import com.priratra.ontap.common.views.toolbar.BeesForceToolBar
import app.tasks.coverage3.CloseCoverageAction
import app.tasks.coverage3.CoverageTasksAdapter
import coverage.GoUpScrollListener
import databinding.ActivityCoverageBinding
import app.orders.list.ActionClickDispatcher
import app.orders.list.ScrollDispatcher
import app.coverage.CoverageTaskModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf
import app.survey.task.Effectiveness
import app.tasks.coverage.CoverageViewModel

class CoverageActivity: BaseRefreshTokenActivity() {

    private lateinit var coverageAdapter: CoverageTasksAdapter
    lateinit var viewModel: CoverageViewModel

    /**
     * The binding is null before onCreate and after onDestroy, so the !! uses below hold only
     * inside that window.
     */
    @JvmField internal var binding: ActivityCoverageBinding? = null

    /**
     * Read lazily from the same key that CoverageLauncher writes. Null when the extra is missing.
     */
    val visitId: String? by lazy { intent?.extras?.getString("VISIT_ID_BUNDLE") }
    private val tasksCoverage: ArrayList<CoverageTaskModel> by lazy {
        // API 33 and later use the typed getter, and older versions the deprecated untyped one. A
        // missing extra gives an empty list.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent?.extras?.getParcelableArrayList("TASKS_COVERAGE", CoverageTaskModel::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent?.extras?.getParcelableArrayList("TASKS_COVERAGE")
        }
            ?: ArrayList()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCoverageBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        pendingRequestId = "CoverageActivity"
        refreshProgressBar()

        // parametersOf hands the task list to the Koin definition of the view model.
        viewModel = getViewModel<CoverageViewModel> { parametersOf(tasksCoverage) }

        binding!!.toolbar.run {
            setStepText(BeesForceToolBar.Step.SINGLE, context.getString(R.string.task_coverage_card_title))
            setLeftButtonAction(CloseCoverageAction(this@CoverageActivity))
        }

        // Whether coins are shown is fixed by the view model's feature flag at creation time.
        coverageAdapter =
            CoverageTasksAdapter(showCoins = viewModel.tasksCoinsFeatureFlag.isEnabled())

        binding!!.coverageRecyclerView.run {
            layoutManager = LinearLayoutManager(context)
            adapter = coverageAdapter
        }

        // Each group keeps its original order. For example, [VALID A, OPEN B unsponsored, OPEN C
        // sponsored] is listed as C, B, A. Tasks with any other result are not shown.
        tasksCoverage.let {
            val openSponsoredTasks =
                it.filter { task -> task.effectivenessResult == Effectiveness.OPEN && task.isSponsored }
            val openTasks =
                it.filter { task -> task.effectivenessResult == Effectiveness.OPEN && !task.isSponsored }
            val validTasks = it.filter { task -> task.effectivenessResult == Effectiveness.VALID }
            coverageAdapter.items.addAll(openSponsoredTasks)
            coverageAdapter.items.addAll(openTasks)
            coverageAdapter.items.addAll(validTasks)
        }

        binding!!.scroll.setOnScrollChangeListener(ScrollDispatcher(1, this))
        binding!!.scroll.setOnScrollChangeListener(GoUpScrollListener(this@CoverageActivity))
        binding!!.goUpButton.setOnClickListener(ActionClickDispatcher(2, this))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the binding so the destroyed view hierarchy is not kept by this activity.
        binding = null
    }

    companion object CoverageLauncher {
        @JvmStatic
        fun createIntent(context: Context, visitId: String?, task: List<CoverageTaskModel>): Intent {
            return Intent(context, CoverageActivity::class.java).apply {
                // The list is copied into a new ArrayList because the extra requires one. Its key
                // matches the one tasksCoverage reads.
                putParcelableArrayListExtra("TASKS_COVERAGE", ArrayList<CoverageTaskModel>().also { it.addAll(task) })
                putExtra("VISIT_ID_BUNDLE", visitId)
            }
        }
    }
}
