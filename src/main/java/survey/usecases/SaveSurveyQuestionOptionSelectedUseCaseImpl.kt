/*
 * Persists a question's checked options as one answer record that holds their values. A
 * CONDITIONAL question is saved through insertAnswerFromConditionalFlow, together with its
 * arrangement and the jump position of the option matching the last selected value. Other
 * questions go through insertSubTasks. Each outcome maps to SuccessState(Unit) or an
 * ApiResultError naming the model, and having no checked option is also an error.
 */
package survey.usecases

import app.state.ApiResultError
import app.state.RoomStateResult
import app.state.RoomStateSuccess
import app.state.SuccessState
import app.survey.datasource.SubTaskApi
import app.survey.task.AnswerType
import app.survey.task.SurveyQuestionAnswerModel
import app.survey.task.SurveyQuestionOptionAnswerModel

class SaveSurveyQuestionOptionSelectedUseCaseImpl(
    private val surveyQuestionDataSource: SubTaskApi
) : SaveSurveyQuestionOptionSelectedUseCase {

    @Suppress("ComplexCondition")
    override suspend fun saveOptionAnswer(model: SurveyQuestionOptionAnswerModel):
            RoomStateResult<Unit> {

        // Option order is kept, so the last checked option decides the jump position below.
        val selectedAnswerValues = model.options.filter { it.isChecked }.map { it.value }

        if (selectedAnswerValues.isNotEmpty()) {

            val surveyQuestionModel = model.surveyQuestionModel

            if (surveyQuestionModel.responseType == AnswerType.CONDITIONAL) {

                val jumpPosition =
                    surveyQuestionModel.options?.first { it.value == selectedAnswerValues.last() }?.jumpPosition

                val currentPosition = surveyQuestionModel.arrangement

                var isSaved: RoomStateResult<*>? = null

                // If either position is null, nothing is written and isSaved stays null, so the
                // call ends in the error branch.
                if (currentPosition != null && jumpPosition != null) {
                     isSaved = surveyQuestionDataSource.insertAnswerFromConditionalFlow(
                        SurveyQuestionAnswerModel(
                            surveyQuestionModel.id,
                            surveyQuestionModel.accountId,
                            selectedAnswerValues,
                            surveyQuestionModel.taskId
                        ),
                        surveyQuestionModel.taskId,
                        currentPosition.toInt(),
                        jumpPosition.toInt()
                    ) as? RoomStateResult<*>
                }

                // Only a result equal to RoomStateSuccess counts as saved; a null from the failed
                // cast or any other state is an error.
                val isSaveSuccess = isSaved == RoomStateSuccess
                return if (isSaveSuccess) {
                    SuccessState(Unit)
                } else {
                    ApiResultError("Error on saving SurveyQuestionAnswer. SurveyQuestionAnswer: $model, \n")
                }
            }

            val isSaved = surveyQuestionDataSource.insertSubTasks(
                listOf(
                    SurveyQuestionAnswerModel(
                        surveyQuestionModel.id,
                        surveyQuestionModel.accountId,
                        selectedAnswerValues,
                        surveyQuestionModel.taskId
                    )
                )
            ).any {
                // isSaved becomes true when any returned row id is -1L, and true selects the error
                // branch despite the name.
                it == -1L
            }

            return if (!isSaved) {
                SuccessState(Unit)
            } else {
                ApiResultError("Error on saving SurveyQuestionAnswer. SurveyQuestionAnswer: $model, \n")
            }
        }

        // Reached when no option is checked.
        return ApiResultError("Error on saving SurveyQuestionAnswer. SurveyQuestionAnswer: $model, \n")
    }
}
