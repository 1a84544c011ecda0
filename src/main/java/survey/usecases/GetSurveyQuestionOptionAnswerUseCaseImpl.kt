/*
 * Rebuilds an option question with its saved selections. It fetches the stored answer for the
 * question's id through SubTaskApi.insertAnswers and marks each option checked when its value
 * appears among the stored values. The mapped options are wrapped in SuccessState; a missing
 * answer or null options gives EmptyState.
 */
package survey.usecases

import app.state.EmptyState
import app.state.RoomStateResult
import app.state.SuccessState
import app.survey.datasource.SubTaskApi
import app.survey.task.SurveyQuestionModel
import app.survey.task.SurveyQuestionOptionAnswerModel
import app.survey.task.mapToOption

class GetSurveyQuestionOptionAnswerUseCaseImpl(
    private val surveyQuestionDataSource: SubTaskApi
) : GetSurveyQuestionOptionAnswerUseCase {

    override suspend fun getOptionAnswer(subTask: SurveyQuestionModel):
            RoomStateResult<SurveyQuestionOptionAnswerModel> {

        val savedAnswer = surveyQuestionDataSource.insertAnswers(subTask.id)

        savedAnswer?.let { answer ->

            val builtOptions = subTask.options?.onEach {
                // This changes the subTask's own option objects: stored values ["a","c"] check
                // options a and c and uncheck option b.
                it.isChecked = (answer.answer.contains(it.value))
            }?.mapToOption()

            return if (builtOptions != null) {
                SuccessState(SurveyQuestionOptionAnswerModel(subTask, builtOptions))
            } else {
                EmptyState()
            }
        }

        return EmptyState()
    }
}
