/*
 * Loads a text question's stored answer through SubTaskApi.insertAnswers by question id. When an
 * answer exists, its last stored value becomes the text in SuccessState; with no stored answer the
 * result is EmptyState.
 */
package survey.usecases

import app.state.EmptyState
import app.state.RoomStateResult
import app.state.SuccessState
import app.survey.datasource.SubTaskApi
import app.survey.task.SurveyQuestionModel
import app.survey.task.SurveyQuestionTextAnswerModel

class GetSurveyQuestionTextAnswerUseCaseImpl(
    private val surveyQuestionDataSource: SubTaskApi
) : GetSurveyQuestionTextAnswerUseCase {

    override suspend fun getTextAnswer(subTask: SurveyQuestionModel):
            RoomStateResult<SurveyQuestionTextAnswerModel> {

        val savedAnswer = surveyQuestionDataSource.insertAnswers(subTask.id)

        savedAnswer?.let { answer ->
            return SuccessState(SurveyQuestionTextAnswerModel(subTask, answer.answer.last()))
        }

        return EmptyState()
    }
}
