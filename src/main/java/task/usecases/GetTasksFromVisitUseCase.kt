/*
 * Contract for loading a visit's tasks, split into daily and monthly coverage lists and wrapped in
 * a state result.
 */
package task.usecases

import app.state.RoomStateResult
import app.survey.task.DailyCoverageLastVisitsTasks

interface GetTasksFromVisitUseCase{
  suspend operator fun invoke(visitId: String): RoomStateResult<DailyCoverageLastVisitsTasks>
}
