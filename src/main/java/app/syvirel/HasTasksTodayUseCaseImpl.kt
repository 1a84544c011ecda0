package app.syvirel

import app.survey.datasource.SurveyQuestionDataSource
import app.usecases.HasTasksTodayUseCase
import auth.cache.AuthCache

/** Whether the signed-in rep has tasks whose dates cover today. */
class HasTasksTodayUseCaseImpl(
    private val taskLocalDataSource: SurveyQuestionDataSource,
    private val authCache: AuthCache
) : HasTasksTodayUseCase {

    override suspend fun invoke(): Boolean = taskLocalDataSource.hasTasksToday(authCache.bdrId)
}
