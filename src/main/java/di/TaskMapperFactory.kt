/*
 * Koin definition function that returns a TaskRemoteDataSource as AnswerDataSource, over
 * app.tasks.TasksApi. Parameters are ignored.
 */
package di

import app.survey.datasource.AnswerDataSource
import app.survey.datasource.TaskRemoteDataSource
import app.tasks.TasksApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object TaskMapperFactory : Function2<Scope, ParametersHolder, AnswerDataSource> {
  /**
   * TaskAggregateFactory resolves AnswerDataSource for its TaskRepository.
   */
  override fun invoke(scope: Scope, params: ParametersHolder): AnswerDataSource = TaskRemoteDataSource(scope.get<TasksApi>())
}
