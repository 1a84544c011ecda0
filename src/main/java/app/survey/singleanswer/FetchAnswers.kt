/*
 * Posts the question's options to answers at once, then looks up a stored answer on the IO
 * dispatcher and posts it to saveResult only when the lookup returns SuccessState; any other
 * result is dropped.
 */
package app.survey.singleanswer

import app.state.SuccessState
import kotlinx.coroutines.withContext

class FetchAnswers(private val mViewModel: SingleAnswerTypeViewModel) {

    suspend fun run() {
        withContext(mViewModel.dispatcherIO) {

            mViewModel.answers.postValue(mViewModel.surveyQuestionModel.options)

            val fetchAnswersResult = mViewModel.getSubTaskOptionAnswerUseCase.getOptionAnswer(
                subTask = mViewModel.surveyQuestionModel
            )

            if (fetchAnswersResult is SuccessState) {
                mViewModel.saveResult.postValue(fetchAnswersResult.result)
            }
        }
    }
}
