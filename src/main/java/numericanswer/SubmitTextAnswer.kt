package numericanswer

import com.priratra.ontap.tasks.survey.numeric_answer.NumericAnswerFragment
import survey.numericanswer.saveAnswerLambda

/**
 * The numeric answer is stored for its question, then the survey moves on from it as the other
 * answer screens do.
 */
internal suspend fun NumericAnswerFragment.submitTextAnswer(answer: String) {
    saveAnswerLambda(viewModel, answer)
    submitAnswers(listOf(answer))
}
