/*
 * Declares the task-history data layer as three root-scope singletons. A local source is built
 * over TaskHistoryDao, a CoroutineScope and TaskHistoryPrefs, and a remote source over
 * ValdaTroApi. A TaskHistoryRepository joins the two with LookupApi. The repository's factory
 * reaches the sources only through their interface types, so swapping a concrete source means
 * changing that source's own factory, not the repository's. Each definition is queued for eager
 * creation when createdAtStart is set.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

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
import kotlinx.coroutines.CoroutineScope
import rx.factory.ObservableBuilder
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.registry.ScopeRegistry
import org.koin.core.scope.Scope

object TaskHistoryModule : (Module) -> Unit {
    override fun invoke(registry: Module) {
        val root = ScopeRegistry.rootScopeQualifier
        val singleton = Kind.Singleton
        val localSource = ObservableBuilder.create(
            BeanDefinition<TaskHistoryLocalSource>(root, TaskHistoryLocalSource::class, null, TaskHistoryRepositoryFactory, singleton),
            registry
        )
        // Definitions of a module created at start are queued for eager creation
        val eagerInstances = registry.eagerInstances
        val createdAtStart = registry._createdAtStart
        if (createdAtStart) {
            eagerInstances.add(localSource)
        }
        val remoteSource = ObservableBuilder.create(
            BeanDefinition<TaskHistoryRemoteSource>(root, TaskHistoryRemoteSource::class, null, TaskHistoryMapperFactory, singleton),
            registry
        )
        if (createdAtStart) {
            eagerInstances.add(remoteSource)
        }
        // Declaring the repository last does not decide construction order. Resolving it creates
        // both source singletons first if they do not exist yet.
        val repository = ObservableBuilder.create(
            BeanDefinition<TaskHistoryRepository>(root, TaskHistoryRepository::class, null, TaskHistorySyncFactory, singleton),
            registry
        )
        if (createdAtStart) {
            eagerInstances.add(repository)
        }
    }

    /**
     * Builds the local source from TaskHistoryDao, CoroutineScope and TaskHistoryPrefs, all without
     * qualifiers.
     */
    object TaskHistoryRepositoryFactory : Function2<Scope, ParametersHolder, TaskHistoryLocalSource> {
        override fun invoke(scope: Scope, params:  ParametersHolder): TaskHistoryLocalSource {
            return TaskHistoryLocalDataSource(scope.get<TaskHistoryDao>(), scope.get<CoroutineScope>(), scope.get<TaskHistoryPrefs>())
        }
    }

    object TaskHistoryMapperFactory : Function2<Scope, ParametersHolder, TaskHistoryRemoteSource> {
        override fun invoke(scope: Scope, params:  ParametersHolder): TaskHistoryRemoteSource {
            // ValdaTroApi must have an unqualified definition in the container, or this factory
            // throws when it is called.
            return TaskHistoryRemoteDataSource(scope.get<ValdaTroApi>())
        }
    }

    object TaskHistorySyncFactory : Function2<Scope, ParametersHolder, TaskHistoryRepository> {
        override fun invoke(scope: Scope, params:  ParametersHolder): TaskHistoryRepository {
            // scope.get<TaskHistoryLocalSource>() returns the singleton built by
            // TaskHistoryRepositoryFactory. The repository and any direct consumer of the local
            // source therefore work on one instance.
            return TaskHistoryRepositoryImpl(scope.get<TaskHistoryLocalSource>(), scope.get<TaskHistoryRemoteSource>(), scope.get<LookupApi>())
        }
    }
}
