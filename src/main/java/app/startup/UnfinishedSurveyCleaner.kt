package app.startup

import survey.usecases.DeleteUnfinishedSurveyAnswersUseCase

class UnfinishedSurveyCleaner(
    private val deleteUnfinishedSurveyAnswers: DeleteUnfinishedSurveyAnswersUseCase,
) {

    /** MainActivity runs it again on each creation. */
    val clearAction get() = deleteUnfinishedSurveyAnswers

    /**
     * Deletion runs as soon as the instance is created, on the constructing thread.
     */
    init {
        deleteUnfinishedSurveyAnswers()
    }
}
