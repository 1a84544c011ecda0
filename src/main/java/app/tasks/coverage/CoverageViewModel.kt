/*
 * Counts coverage tasks by effectiveness result and sponsorship, exposes the task list through
 * LiveData, and builds one analytics TasksItem per task. All of this work runs in init, from the
 * list given to the constructor. A null list leaves every count at zero and sets no LiveData
 * value.
 */
package app.tasks.coverage

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.coverage.CoverageTaskModel
import app.analytics4.TrackEvent as TasksItem
import app.survey.task.Effectiveness
import com.segment.analytics.Properties
import kotlinx.coroutines.launch
import task.tracking.TaskEventTracker
import sydevel.CoinsEnabled

class CoverageViewModel(
    coverageTasks : MutableList<CoverageTaskModel>?,
    val tasksCoinsFeatureFlag: CoinsEnabled,
    @JvmField val taskAnalyticsEvents: TaskEventTracker
) : ViewModel() {
    /**
     * Counts are set once in init and are not recomputed when _coverageTasks changes.
     */
    var totalCount = 0
    var openCount = 0
    var validCount = 0
    var openSponsoredCount = 0
    var validSponsoredCount = 0
    val tasksItems = ArrayList<TasksItem>()

    val _coverageState: MutableLiveData<Any> by lazy {
        MutableLiveData<Any>()
    }

    /**
     * Created lazily; init is the first to touch it, when it publishes the constructor's list.
     */
    val _coverageTasks: MutableLiveData<MutableList<CoverageTaskModel>> by lazy {
        MutableLiveData<MutableList<CoverageTaskModel>>()
    }

    init {
        coverageTasks?.let { tasks ->
            _coverageTasks.value = tasks
            // Starts a coroutine in viewModelScope, so tasksItems may still be empty when init
            // returns.
            createTasksItemList(tasks)
            totalCount = tasks.size
            // With results OPEN, VALID, OPEN and only the first task sponsored, this gives
            // openCount 2, validCount 1, openSponsoredCount 1 and validSponsoredCount 0.
            openCount = tasks.filter{it.effectivenessResult == Effectiveness.OPEN}.size
            validCount = tasks.filter{it.effectivenessResult == Effectiveness.VALID}.size
            openSponsoredCount = tasks.filter{it.effectivenessResult == Effectiveness.OPEN && it.isSponsored}.size
            validSponsoredCount = tasks.filter{it.effectivenessResult == Effectiveness.VALID && it.isSponsored}.size
        }
    }

    // Builds one analytics item per task in the background
    private fun createTasksItemList(tasks: MutableList<CoverageTaskModel>) {
        viewModelScope.launch {
            if (tasks.isNotEmpty()) {
                // Items are appended to tasksItems in the same order as the tasks.
                for (coverageTask in tasks){
                    val tasksProperties = Properties()
                    tasksProperties.putValue("task_id", coverageTask.taskId)
                    tasksProperties.putValue("task_label", coverageTask.name)
                    // The status is the enum constant's name, such as OPEN.
                    tasksProperties.putValue("task_status", coverageTask.effectivenessResult.name)
                    tasksProperties.putValue("is_sponsored", coverageTask.isSponsored)
                    // Throwing here ends the coroutine, leaving tasksItems with only the items for
                    // earlier tasks.
                    if (tasksProperties.get("is_sponsored") == null) {
                        throw IllegalArgumentException("TasksItem missing required property: is_sponsored")
                    }
                    val tasksItem = TasksItem(tasksProperties)
                    tasksItems.add(tasksItem)
                }
            }
        }
    }
}
