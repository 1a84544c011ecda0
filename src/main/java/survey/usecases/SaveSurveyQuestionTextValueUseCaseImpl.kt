/*
 * Saves a text answer as a single-value answer record through SubTaskApi.insertSubTasks. An empty
 * value is rejected before any write, and a write counts as failed when any returned row id equals
 * -1L. Both failures return an ApiResultError naming the model.
 */
package survey.usecases

import app.state.ApiResultError
import app.state.RoomStateResult
import app.state.SuccessState
import app.survey.datasource.SubTaskApi
import app.survey.task.SurveyQuestionAnswerModel
import app.survey.task.SurveyQuestionTextAnswerModel

class SaveSurveyQuestionTextValueUseCaseImpl(
    private val subTaskDataSource: SubTaskApi
) : SaveSurveyQuestionTextValueUseCase {

    override suspend fun saveTextAnswer(model: SurveyQuestionTextAnswerModel):
            RoomStateResult<Unit> {

        // An empty string never reaches the data source and falls through to the error at the end.
        if (model.value.isNotEmpty()) {

            val surveyQuestionModel = model.surveyQuestionModel

            val isSaved = subTaskDataSource.insertSubTasks(
                listOf(
                    SurveyQuestionAnswerModel(
                        surveyQuestionModel.id,
                        surveyQuestionModel.accountId,
                        listOf(model.value),
                        surveyQuestionModel.taskId
                    )
                )
            ).any {
                it == -1L
            }

            return if (!isSaved) SuccessState(Unit) else ApiResultError(
                "Error on saved SurveyQuestionAnswer. SurveyQuestionAnswer: $model, \n"
            )
        }

        return ApiResultError("Error on saved SurveyQuestionAnswer. SurveyQuestionAnswer: $model, \n")
    }
}
