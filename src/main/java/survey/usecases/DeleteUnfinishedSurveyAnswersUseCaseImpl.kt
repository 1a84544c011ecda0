package survey.usecases

import app.survey.datasource.SubTaskApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Clears the unfinished survey answers from the data source on [updateScope].
 */
class DeleteUnfinishedSurveyAnswersUseCaseImpl(
    private val surveyQuestionDataSource: SubTaskApi,
    private val updateScope: CoroutineScope
) : DeleteUnfinishedSurveyAnswersUseCase {
    /**
     * Returns at once. Clearing runs later on updateScope, so the caller cannot await it or see
     * its outcome.
     */
    override operator fun invoke() {
        updateScope.launch {
            surveyQuestionDataSource.clearAll()
        }
    }
}
