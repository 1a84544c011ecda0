/*
 * Koin definition function that builds a TaskCoverageRepository from the remote and local coverage
 * sources, returned as TaskCoverageDataSource. Parameters are ignored.
 */
package di

import data.taskcoverage.TaskCoverageDataSource
import data.taskcoverage.TaskCoverageRepository
import ontap.taskcoverage.TaskCoverageLocalSource
import ontap.taskcoverage.TaskCoverageRemoteSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object TaskCoverageUseCaseFactory : Function2<Scope, ParametersHolder, TaskCoverageDataSource> {
  override fun invoke(scope: Scope, params: ParametersHolder): TaskCoverageDataSource {
			// Despite its name, this variable holds the remote source. The repository takes remote
			// first, then local.
			val localTaskCoverageRemoteSource = scope.get<TaskCoverageRemoteSource>()
			return TaskCoverageRepository(localTaskCoverageRemoteSource, scope.get<TaskCoverageLocalSource>())
		}
}
