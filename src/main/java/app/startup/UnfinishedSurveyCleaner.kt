package app.startup

import survey.usecases.DeleteUnfinishedSurveyAnswersUseCase

class UnfinishedSurveyCleaner(
    private val deleteUnfinishedSurveyAnswers: DeleteUnfinishedSurveyAnswersUseCase,
) {

    /**
     * Deletion runs as soon as the instance is created, on the constructing thread.
     */
    init {
        deleteUnfinishedSurveyAnswers()
    }
}
