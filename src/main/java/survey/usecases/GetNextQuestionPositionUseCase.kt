/*
 * Declares how to pick the next question position from the given answers and the current question.
 */
package survey.usecases

import app.survey.task.SurveyQuestionModel

interface GetNextQuestionPositionUseCase {

    fun getNextPosition(
        answers: List<String>?,
        currentPosition: Int,
        currentSurveyQuestionModel: SurveyQuestionModel?
    ): Int?
}
