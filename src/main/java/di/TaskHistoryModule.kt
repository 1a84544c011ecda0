package di

import app.lookup.LookupApi
import app.taskhistory.repository.TaskHistoryRepository
import app.taskhistory.repository.TaskHistoryRepositoryImpl
import app.taskhistory5.TaskHistoryPrefs
import app.valdatro.ValdaTroApi
import com.priratra.ontap.datasource.taskhistory.dao.TaskHistoryDao
import history.TaskHistoryLocalDataSource
import history.TaskHistoryLocalSource
import history.TaskHistoryRemoteDataSource
import history.TaskHistoryRemoteSource
import kotlinx.coroutines.h0_2
import rx.factory.ObservableBuilder

/**
 * Declares the task history local and remote sources and the repository that combines them.
 */
object TaskHistoryModule : (mm0.a_2) -> Unit {
    override fun invoke(registry: mm0.a_2) {
        val root = pm0.b_2.e
        val singleton = im0.c_2.Singleton
        val localSource = ObservableBuilder.create(
            im0.a_2<TaskHistoryLocalSource>(root, TaskHistoryLocalSource::class, null, TaskHistoryRepositoryFactory, singleton),
            registry
        )
        // Definitions of a module created at start are queued for eager creation
        val eagerInstances = registry.c
        val createdAtStart = registry.a
        if (createdAtStart) {
            eagerInstances.add(localSource)
        }
        val remoteSource = ObservableBuilder.create(
            im0.a_2<TaskHistoryRemoteSource>(root, TaskHistoryRemoteSource::class, null, TaskHistoryMapperFactory, singleton),
            registry
        )
        if (createdAtStart) {
            eagerInstances.add(remoteSource)
        }
        // Bound under the TaskHistoryRepository interface. TaskHistorySyncFactory supplies
        // TaskHistoryRepositoryImpl for it.
        val repository = ObservableBuilder.create(
            im0.a_2<TaskHistoryRepository>(root, TaskHistoryRepository::class, null, TaskHistorySyncFactory, singleton),
            registry
        )
        if (createdAtStart) {
            eagerInstances.add(repository)
        }
    }

    /**
     * Builds the local source from TaskHistoryDao, h0_2 and TaskHistoryPrefs, all without
     * qualifiers.
     */
    object TaskHistoryRepositoryFactory : Function2<qm0.i_2, nm0.a_2, TaskHistoryLocalSource> {
        override fun invoke(scope: qm0.i_2, params:  nm0.a_2): TaskHistoryLocalSource {
            return TaskHistoryLocalDataSource(scope.a(null, TaskHistoryDao::class, null), scope.a(null, h0_2::class, null), scope.a(null, TaskHistoryPrefs::class, null))
        }
    }

    object TaskHistoryMapperFactory : Function2<qm0.i_2, nm0.a_2, TaskHistoryRemoteSource> {
        override fun invoke(scope: qm0.i_2, params:  nm0.a_2): TaskHistoryRemoteSource {
            return TaskHistoryRemoteDataSource(scope.a(null, ValdaTroApi::class, null))
        }
    }

    /**
     * Takes the two sources declared above plus LookupApi. LookupApi is declared in DomainModule
     * rather than here.
     */
    object TaskHistorySyncFactory : Function2<qm0.i_2, nm0.a_2, TaskHistoryRepository> {
        override fun invoke(scope: qm0.i_2, params:  nm0.a_2): TaskHistoryRepository {
            return TaskHistoryRepositoryImpl(scope.a(null, TaskHistoryLocalSource::class, null), scope.a(null, TaskHistoryRemoteSource::class, null), scope.a(null, LookupApi::class, null))
        }
    }
}
