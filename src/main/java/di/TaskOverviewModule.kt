/*
 * Registers three Koin singletons for task overviews: a local source over TaskOverviewDao, a
 * remote source over OverviewApi, and a TaskOverviewSource repository.
 */
package di

import api.tasks.OverviewApi
import app.taskoverview3.TaskOverviewRepository
import app.taskoverview3.TaskOverviewSource
import com.priratra.ontap.datasource.taskoverview.dao.TaskOverviewDao
import datasource.taskoverview.TaskOverviewLocalDataSource
import datasource.taskoverview.TaskOverviewLocalDataSourceImpl
import datasource.taskoverview.TaskOverviewRemoteDataSource
import datasource.taskoverview.TaskOverviewRemoteDataSourceImpl
import org.koin.core.module.Module

object TaskOverviewModule : Function1<Module, Unit> {
  override fun invoke(_module: Module) {
			// TaskOverviewDao must be declared in another loaded module. The lookup runs when the
			// singleton is first requested.
			_module.single<TaskOverviewLocalDataSource> { TaskOverviewLocalDataSourceImpl(get<TaskOverviewDao>()) }
			_module.single<TaskOverviewRemoteDataSource> { TaskOverviewRemoteDataSourceImpl(get<OverviewApi>()) }
			// The repository is bound to the TaskOverviewSource interface and is built only from
			// the local data source, so consumers must request TaskOverviewSource.
			_module.single<TaskOverviewSource> { TaskOverviewRepository(get<TaskOverviewLocalDataSource>()) }
  }
}
