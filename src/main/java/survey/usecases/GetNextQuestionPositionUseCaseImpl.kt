/*
 * Chooses the next question position. It is one past the current position when there are no
 * answers or the question is not CONDITIONAL; otherwise it is the jumpPosition of the option whose
 * id equals the last answer.
 */
package survey.usecases

import app.survey.task.AnswerType
import app.survey.task.SurveyQuestionModel

class GetNextQuestionPositionUseCaseImpl : GetNextQuestionPositionUseCase {

    override fun getNextPosition(
        answers: List<String>?,
        currentPosition: Int,
        currentSurveyQuestionModel: SurveyQuestionModel?
    ): Int? {

        if (answers.isNullOrEmpty()) return currentPosition + 1

        if (currentSurveyQuestionModel?.responseType == AnswerType.CONDITIONAL) {
            val nextQuestionPosition =
                currentSurveyQuestionModel.options?.firstOrNull {
                    it.id == answers.last()
                }?.jumpPosition ?: -1

            // No matching option or a null jumpPosition gives null, and so does a stored
            // jumpPosition of -1.
            return if (nextQuestionPosition != -1) nextQuestionPosition else null
        }

        return currentPosition + 1
    }
}
