/*
 * Koin definition function that returns the ontap TaskCoverageLocalDataSource, imported under an
 * alias, as a TaskCoverageLocalSource built from CoverageTaskDao and a CoroutineScope.
 */
package di

import com.priratra.ontap.datasource.taskcoverage.dao.CoverageTaskDao
import kotlinx.coroutines.CoroutineScope
import ontap.taskcoverage.TaskCoverageLocalDataSource as TaskCoverageLocalDataSourceImpl
import ontap.taskcoverage.TaskCoverageLocalSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object TaskCoverageServiceFactory : Function2<Scope, ParametersHolder, TaskCoverageLocalSource> {
  /**
   * Both arguments come from the scope, so CoroutineScope must be defined in the graph, as the
   * photo and survey-question factories also require.
   */
  override fun invoke(scope: Scope, params: ParametersHolder): TaskCoverageLocalSource =
			TaskCoverageLocalDataSourceImpl(scope.get<CoverageTaskDao>(), scope.get<CoroutineScope>())
}
