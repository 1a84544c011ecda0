/*
 * Koin definition function that returns a TaskPhotoLocalDataSource as TaskImageLocalDataSource,
 * built from two DAOs and a CoroutineScope. Parameters are ignored.
 */
package di

import app.taskphoto.TaskImageLocalDataSource
import app.taskphoto.TaskPhotoLocalDataSource
import com.priratra.ontap.datasource.taskphoto.dao.TaskPhotoDao
import com.priratra.ontap.datasource.tasks.dao.TaskDao
import kotlinx.coroutines.CoroutineScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object TaskPhotoServiceFactory : Function2<Scope, ParametersHolder, TaskImageLocalDataSource> {
  /**
   * The argument order is photo DAO, task DAO, then scope. TaskSummaryFactory consumes the result.
   */
  override fun invoke(scope: Scope, params: ParametersHolder): TaskImageLocalDataSource =
			TaskPhotoLocalDataSource(scope.get<TaskPhotoDao>(), scope.get<TaskDao>(), scope.get<CoroutineScope>())
}
