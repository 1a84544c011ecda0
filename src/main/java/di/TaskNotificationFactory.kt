/*
 * Koin definition function that returns a GetCanReopenedRepository as BatchProcessor. It is built
 * only from a SurveyQuestionDataSource, and parameters are ignored.
 */
package di

import app.processing.BatchProcessor
import app.survey.datasource.SurveyQuestionDataSource
import app.visit.repository.GetCanReopenedRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object TaskNotificationFactory : Function2<Scope, ParametersHolder, BatchProcessor> {
  override fun invoke(scope: Scope, params: ParametersHolder): BatchProcessor {
			// This resolves whatever SurveyQuestionDataSource is registered, for example the one
			// TaskSyncFactory builds.
			val localSurveyQuestionDataSource = scope.get<SurveyQuestionDataSource>()
			return GetCanReopenedRepository(localSurveyQuestionDataSource)
		}
}
