/*
 * Records the submittable flag through SurveyQuestionDataSource.setDataAvailable, the setter
 * paired with the isDataAvailable read that CheckTaskStatusUseCaseImpl uses.
 */
package survey.usecases

import app.survey.datasource.SurveyQuestionDataSource

class TaskSubmittableUseCaseImpl(
    private val taskDataSource: SurveyQuestionDataSource
) : TaskSubmittableListener {

    override fun setSubmittable(data: Boolean) {
        taskDataSource.setDataAvailable(data)
    }
}
