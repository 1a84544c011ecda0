/*
 * Wires the profile stack. A ProfileLocalDataSource is built over ProfileDao, BdrTaskHistoryDao
 * and TaskHistoryPreferences. A remote ProfileDataSource is built over BdrApi, and a
 * ProfilePhotoDataSource over ProfilePhotoApi and AuthCache. Two ProfileRepositoryImpl singletons
 * are told apart only by the LOCAL_DATASOURCE and REMOTE_DATASOURCE qualifiers, and both are built
 * from the same three unqualified sources. On top sit two factory-kind definitions: a
 * UserNameProvider built from AuthCache and JwtUtils, and a ProfilePhotoRefresher that receives
 * both qualified repositories.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package di

import app.device.JwtUtils
import app.profile2.ProfileRepositoryImpl
import app.sync5.BdrProfilePhotoRefresher
import app.sync5.JwtUserNameProvider
import app.sync5.ProfilePhotoRefresher
import app.sync5.UserNameProvider
import app.taskhistory6.TaskHistoryPreferences
import auth.cache.AuthCache
import bdr.BdrApi
import bdr.ProfilePhotoApi
import com.priratra.ontap.datasource.profile.dao.BdrTaskHistoryDao
import com.priratra.ontap.datasource.profile.dao.ProfileDao
import datasource.profile.remote.ProfileDataSource
import datasource.profile.remote.ProfilePhotoDataSource
import datasource.profile.remote.ProfilePhotoRemoteDataSource
import datasource.profile.remote.ProfileRemoteDataSource
import e00.FactoryDefinitions
import profile.ProfileLocalDataSource
import profile.ProfileLocalDataSourceImpl
import rx.factory.ObservableBuilder
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.registry.ScopeRegistry
import org.koin.core.scope.Scope

object ProfileModule : (Module) -> Unit {
    override fun invoke(registry: Module) {
        val root = ScopeRegistry.rootScopeQualifier
        val singleton = Kind.Singleton
        val localDataSource = ObservableBuilder.create(
            BeanDefinition<ProfileLocalDataSource>(root, ProfileLocalDataSource::class, null, ProfileRepositoryFactory, singleton),
            registry
        )
        // Definitions of a module created at start are queued for eager creation
        val eagerInstances = registry.eagerInstances
        val createdAtStart = registry._createdAtStart
        if (createdAtStart) {
            eagerInstances.add(localDataSource)
        }
        // A qualifier is needed here because a second unqualified ProfileRepositoryImpl would
        // share the lookup key of the first. ProfileSyncUseCaseFactory also looks each repository
        // up by exactly these named values.
        val localQualifier = named(DatabaseSource.LOCAL_DATASOURCE)
        val localRepository = ObservableBuilder.create(
            BeanDefinition<ProfileRepositoryImpl>(root, ProfileRepositoryImpl::class, localQualifier, LocalProfileDataSourceFactory, singleton),
            registry
        )
        if (createdAtStart) {
            eagerInstances.add(localRepository)
        }
        val profileDataSource = ObservableBuilder.create(
            BeanDefinition<ProfileDataSource>(root, ProfileDataSource::class, null, ProfileMapperFactory, singleton),
            registry
        )
        if (createdAtStart) {
            eagerInstances.add(profileDataSource)
        }
        val profilePhotoDataSource = ObservableBuilder.create(
            BeanDefinition<ProfilePhotoDataSource>(root, ProfilePhotoDataSource::class, null, ProfileSourceFactory, singleton),
            registry
        )
        if (createdAtStart) {
            eagerInstances.add(profilePhotoDataSource)
        }
        // Built from DatabaseSource.REMOTE_DATASOURCE. ProfileSyncUseCaseFactory passes the same value for
        // remoteRepository.
        val remoteQualifier = named(DatabaseSource.REMOTE_DATASOURCE)
        val remoteRepository = ObservableBuilder.create(
            BeanDefinition<ProfileRepositoryImpl>(root, ProfileRepositoryImpl::class, remoteQualifier, RemoteProfileDataSourceFactory, singleton),
            registry
        )
        if (createdAtStart) {
            eagerInstances.add(remoteRepository)
        }
        // These two use the factory kind and FactoryDefinitions.declare. They are never added
        // to eagerInstances, even when createdAtStart is true.
        val factory = Kind.Factory
        // The factory kind gives a new UserNameProvider on every get. The singletons above are
        // built once per root scope.
        FactoryDefinitions.declare(
            BeanDefinition<UserNameProvider>(root, UserNameProvider::class, null, ProfileUseCaseFactory, factory),
            registry
        )
        FactoryDefinitions.declare(
            BeanDefinition<ProfilePhotoRefresher>(root, ProfilePhotoRefresher::class, null, ProfileSyncUseCaseFactory, factory),
            registry
        )
    }

    object ProfileRepositoryFactory : Function2<Scope, ParametersHolder, ProfileLocalDataSource> {
        override fun invoke(scope: Scope, params:  ParametersHolder): ProfileLocalDataSource {
            // All three dependencies are unqualified. TaskHistoryPreferences is imported from a
            // different package than the TaskHistoryPrefs used by the task-history module, so the
            // two are distinct types.
            return ProfileLocalDataSourceImpl(scope.get<ProfileDao>(), scope.get<BdrTaskHistoryDao>(), scope.get<TaskHistoryPreferences>())
        }
    }

    object LocalProfileDataSourceFactory : Function2<Scope, ParametersHolder, ProfileRepositoryImpl> {
        override fun invoke(scope: Scope, params:  ParametersHolder): ProfileRepositoryImpl {
            // The three sources are singletons, so this repository and the REMOTE_DATASOURCE one
            // hold the same source instances. The qualifier only decides which of the two
            // separately cached ProfileRepositoryImpl objects a caller receives.
            return ProfileRepositoryImpl(scope.get<ProfileLocalDataSource>(), scope.get<ProfileDataSource>(), scope.get<ProfilePhotoDataSource>())
        }
    }

    object ProfileMapperFactory : Function2<Scope, ParametersHolder, ProfileDataSource> {
        override fun invoke(scope: Scope, params:  ParametersHolder): ProfileDataSource {
            return ProfileRemoteDataSource(scope.get<BdrApi>())
        }
    }

    object ProfileSourceFactory : Function2<Scope, ParametersHolder, ProfilePhotoDataSource> {
        override fun invoke(scope: Scope, params:  ParametersHolder): ProfilePhotoDataSource {
            return ProfilePhotoRemoteDataSource(scope.get<ProfilePhotoApi>(), scope.get<AuthCache>())
        }
    }

    object RemoteProfileDataSourceFactory : Function2<Scope, ParametersHolder, ProfileRepositoryImpl> {
        override fun invoke(scope: Scope, params:  ParametersHolder): ProfileRepositoryImpl {
            // This builds the repository the same way as LocalProfileDataSourceFactory. The result
            // is a separate instance from the local one only because it is cached under the other
            // qualifier.
            return ProfileRepositoryImpl(scope.get<ProfileLocalDataSource>(), scope.get<ProfileDataSource>(), scope.get<ProfilePhotoDataSource>())
        }
    }

    object ProfileUseCaseFactory : Function2<Scope, ParametersHolder, UserNameProvider> {
        override fun invoke(scope: Scope, params:  ParametersHolder): UserNameProvider {
            // JwtUtils is passed as an object reference rather than resolved from the scope, so
            // Koin cannot substitute it. Only AuthCache comes from the container.
            return JwtUserNameProvider(scope.get<AuthCache>(), JwtUtils)
        }
    }

    object ProfileSyncUseCaseFactory : Function2<Scope, ParametersHolder, ProfilePhotoRefresher> {
        override fun invoke(scope: Scope, params:  ParametersHolder): ProfilePhotoRefresher {
            // Both repositories are singletons, so every refresher this factory creates receives
            // the same two instances. If either named definition is absent, scope.get throws when
            // a refresher is requested.
            return BdrProfilePhotoRefresher(localProfileRepository = scope.get<ProfileRepositoryImpl>(named(DatabaseSource.LOCAL_DATASOURCE)), remoteProfileRepository = scope.get<ProfileRepositoryImpl>(named(DatabaseSource.REMOTE_DATASOURCE)))
        }
    }
}
