/*
 * Koin definition function that returns the ontap TaskCoverageRemoteDataSource, imported under an
 * alias, as a TaskCoverageRemoteSource. Parameters are ignored.
 */
package di

import ontap.taskcoverage.TaskCoverageRemoteDataSource as TaskCoverageRemoteDataSourceImpl
import ontap.taskcoverage.TaskCoverageRemoteSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import tasks.TasksApi

object TaskCoverageDaoFactory : Function2<Scope, ParametersHolder, TaskCoverageRemoteSource> {
  /**
   * TasksApi here is tasks.TasksApi, a different import from the app.tasks.TasksApi used by
   * TaskMapperFactory.
   */
  override fun invoke(scope: Scope, params: ParametersHolder): TaskCoverageRemoteSource = TaskCoverageRemoteDataSourceImpl(scope.get<TasksApi>())
}
