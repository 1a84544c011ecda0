/*
 * Handles a task answer from the list. If the fragment has a visit ID, it timestamps the answer
 * with the local time to milliseconds and launches step-completion tracking in the view model's
 * scope. Whether or not there is a visit, it then passes the answer to the view model and records
 * a task-completed event with the visit's account name and challenge ID.
 */
package app.tasks.list

import androidx.lifecycle.viewModelScope
import app.survey.task.TaskModel
import com.priratra.ontap.tasks.list.TaskFragment
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.launch

class TaskAnswerCallback(
    private val fragment: TaskFragment,
) : (TaskModel, Int) -> Unit {

    override fun invoke(taskModel: TaskModel, value: Int) {
        val viewModel = fragment.viewModel

        val visitId = fragment.visitModel?.visitId
        if (visitId != null) {
            val watchData = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS").format(LocalDateTime.now())
            viewModel.viewModelScope.launch {
                // The tracked value is shifted down by one, so an answer value of 3 is sent as 2.
                trackTaskStepCompletedCoroutine(viewModel, taskModel, visitId, watchData, value - 1)
            }
        }

        viewModel.answerTask(taskModel, value)

        viewModel.analyticsEvents.trackTaskCompleted(
            taskModel,
            value,
            viewModel.visitLiveData.value?.account?.name,
            viewModel.visitLiveData.value?.account?.challengeId,
            null,
            null,
        )
    }

}
