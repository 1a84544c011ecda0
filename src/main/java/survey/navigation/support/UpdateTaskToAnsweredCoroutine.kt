/*
 * Marks a sub-task as answered for a visit, stamping it with the current local time, and reports
 * the outcome through the view model's events. The use case is invoked as a function on the IO
 * dispatcher. A SuccessState posts taskUpdatedEvent. An ApiResultError posts taskUpdateErrorEvent
 * and logs its message. Any other result is ignored, with no event.
 */
package survey.navigation.support

import event.Event
import app.state.ApiResultError
import app.state.SuccessState
import com.priratra.ontap.common.log.Logger
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.withContext

class UpdateTaskToAnsweredCoroutine(
    private val viewModel: SurveyViewModel,
    private val subTaskId: String,
    private val visitId: String
) {
    suspend fun run() {
        withContext(viewModel.ioDispatcher) {
            val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS")
            // Local time in 24-hour form with milliseconds and no zone or offset. For example,
            // 9:05:03.007 in the evening is written as T21:05:03.007 after the date.
            val currentDate = formatter.format(LocalDateTime.now())
            when (val result =
                viewModel.updateTaskToAnsweredUseCase(
                    subTaskId,
                    visitId,
                    currentDate
                )) {
                is SuccessState<*> -> {
                    viewModel.taskUpdatedEvent.postValue(Event(Unit))
                }
                is ApiResultError<*> -> {
                    // The error event is posted before logging, so observers are told even if the
                    // message is empty.
                    viewModel.taskUpdateErrorEvent.postValue(Event(Unit))
                    Logger.e("SubTaskViewModel", result.errorMessage)
                }
                else -> Unit
            }
        }
    }
}
