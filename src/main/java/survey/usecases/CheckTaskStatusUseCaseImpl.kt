/*
 * Answers the task status check by returning whatever flag SurveyQuestionDataSource currently
 * reports through isDataAvailable.
 */
package survey.usecases

import app.survey.datasource.SurveyQuestionDataSource

class CheckTaskStatusUseCaseImpl(
    private val taskDataSource: SurveyQuestionDataSource
) : CheckTaskStatusUseCase {

    override operator fun invoke(): Boolean {
        return taskDataSource.isDataAvailable()
    }
}
