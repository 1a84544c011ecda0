/*
 * Koin definition function that builds a TaskRepository and returns it as
 * app.tasks2.TaskLocalDataSource, from four dependencies resolved in the given scope. The
 * ParametersHolder is never read.
 */
package di

import app.survey.datasource.AnswerDataSource
import app.survey.datasource.SubTaskApi
import app.survey.datasource.SurveyQuestionDataSource
import app.tasks2.TaskLocalDataSource
import app.tasks2.TaskRepository
import app.visit.datasource.LocalVisitDatasource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object TaskAggregateFactory : Function2<Scope, ParametersHolder, TaskLocalDataSource> {
  /**
   * Any of the four types missing from the graph makes resolution fail here.
   */
  override fun invoke(scope: Scope, params: ParametersHolder): TaskLocalDataSource =
			TaskRepository(scope.get<SurveyQuestionDataSource>(), scope.get<AnswerDataSource>(), scope.get<SubTaskApi>(),
			scope.get<LocalVisitDatasource>())
}
