/*
 * Contract for loading a visit's pending tasks as a list wrapped in a state result.
 */
package task.usecases

import app.state.RoomStateResult
import app.taskhistory4.ItemTaskHistoryModel

interface PendingTasksFromLastVisitsUseCase{
  suspend operator fun invoke(visitId: String): RoomStateResult<List<ItemTaskHistoryModel>>
}
