package di

import app.device.JwtUtils
import app.profile2.ProfileRepositoryImpl
import app.sync5.BdrProfilePhotoRefresher
import app.sync5.JwtUserNameProvider
import app.sync5.ProfilePhotoRefresher
import app.sync5.UserNameProvider
import app.taskhistory6.TaskHistoryPreferences
import auth.AuthCache
import bdr.BdrApi
import bdr.ProfilePhotoApi
import com.priratra.ontap.datasource.profile.dao.BdrTaskHistoryDao
import com.priratra.ontap.datasource.profile.dao.ProfileDao
import datasource.profile.remote.ProfileDataSource
import datasource.profile.remote.ProfilePhotoDataSource
import datasource.profile.remote.ProfilePhotoRemoteDataSource
import datasource.profile.remote.ProfileRemoteDataSource
import dialog.DialogDismissListener
import profile.ProfileLocalDataSource
import profile.ProfileLocalDataSourceImpl
import rx.factory.ObservableBuilder

/**
 * Declares the profile data sources, two qualified ProfileRepositoryImpl definitions and two
 * providers of the factory kind.
 */
object ProfileModule : (mm0.a_2) -> Unit {
    override fun invoke(registry: mm0.a_2) {
        val root = pm0.b_2.e
        val singleton = im0.c_2.Singleton
        val localDataSource = ObservableBuilder.create(
            im0.a_2<ProfileLocalDataSource>(root, ProfileLocalDataSource::class, null, ProfileRepositoryFactory, singleton),
            registry
        )
        // Definitions of a module created at start are queued for eager creation
        val eagerInstances = registry.c
        val createdAtStart = registry.a
        if (createdAtStart) {
            eagerInstances.add(localDataSource)
        }
        // The qualifier is the only thing separating this ProfileRepositoryImpl from the remote
        // one below. ProfileSyncUseCaseFactory requests each by the same Source value, so the two
        // places must stay in step.
        val localQualifier = com.google.gson.internal.g_2.g(Source.LOCAL_DATASOURCE)
        val localRepository = ObservableBuilder.create(
            im0.a_2<ProfileRepositoryImpl>(root, ProfileRepositoryImpl::class, localQualifier, LocalProfileDataSourceFactory, singleton),
            registry
        )
        if (createdAtStart) {
            eagerInstances.add(localRepository)
        }
        val profileDataSource = ObservableBuilder.create(
            im0.a_2<ProfileDataSource>(root, ProfileDataSource::class, null, ProfileMapperFactory, singleton),
            registry
        )
        if (createdAtStart) {
            eagerInstances.add(profileDataSource)
        }
        val profilePhotoDataSource = ObservableBuilder.create(
            im0.a_2<ProfilePhotoDataSource>(root, ProfilePhotoDataSource::class, null, ProfileSourceFactory, singleton),
            registry
        )
        if (createdAtStart) {
            eagerInstances.add(profilePhotoDataSource)
        }
        // Built from Source.REMOTE_DATASOURCE. ProfileSyncUseCaseFactory passes the same value for
        // remoteRepository.
        val remoteQualifier = com.google.gson.internal.g_2.g(Source.REMOTE_DATASOURCE)
        val remoteRepository = ObservableBuilder.create(
            im0.a_2<ProfileRepositoryImpl>(root, ProfileRepositoryImpl::class, remoteQualifier, RemoteProfileDataSourceFactory, singleton),
            registry
        )
        if (createdAtStart) {
            eagerInstances.add(remoteRepository)
        }
        // These two use the factory kind and DialogDismissListener.declare. They are never added
        // to eagerInstances, even when createdAtStart is true.
        val factory = im0.c_2.Factory
        DialogDismissListener.declare(
            im0.a_2<UserNameProvider>(root, UserNameProvider::class, null, ProfileUseCaseFactory, factory),
            registry
        )
        DialogDismissListener.declare(
            im0.a_2<ProfilePhotoRefresher>(root, ProfilePhotoRefresher::class, null, ProfileSyncUseCaseFactory, factory),
            registry
        )
    }

    /**
     * Builds the local source over ProfileDao, BdrTaskHistoryDao and TaskHistoryPreferences, all
     * requested without qualifiers.
     */
    object ProfileRepositoryFactory : Function2<qm0.i_2, nm0.a_2, ProfileLocalDataSource> {
        override fun invoke(scope: qm0.i_2, params:  nm0.a_2): ProfileLocalDataSource {
            return ProfileLocalDataSourceImpl(scope.a(null, ProfileDao::class, null), scope.a(null, BdrTaskHistoryDao::class, null), scope.a(null, TaskHistoryPreferences::class, null))
        }
    }

    /**
     * Takes the same three unqualified sources as RemoteProfileDataSourceFactory. Only the
     * qualifier given at declaration tells the two results apart.
     */
    object LocalProfileDataSourceFactory : Function2<qm0.i_2, nm0.a_2, ProfileRepositoryImpl> {
        override fun invoke(scope: qm0.i_2, params:  nm0.a_2): ProfileRepositoryImpl {
            return ProfileRepositoryImpl(scope.a(null, ProfileLocalDataSource::class, null), scope.a(null, ProfileDataSource::class, null), scope.a(null, ProfilePhotoDataSource::class, null))
        }
    }

    object ProfileMapperFactory : Function2<qm0.i_2, nm0.a_2, ProfileDataSource> {
        override fun invoke(scope: qm0.i_2, params:  nm0.a_2): ProfileDataSource {
            return ProfileRemoteDataSource(scope.a(null, BdrApi::class, null))
        }
    }

    object ProfileSourceFactory : Function2<qm0.i_2, nm0.a_2, ProfilePhotoDataSource> {
        override fun invoke(scope: qm0.i_2, params:  nm0.a_2): ProfilePhotoDataSource {
            return ProfilePhotoRemoteDataSource(scope.a(null, ProfilePhotoApi::class, null), scope.a(null, AuthCache::class, null))
        }
    }

    object RemoteProfileDataSourceFactory : Function2<qm0.i_2, nm0.a_2, ProfileRepositoryImpl> {
        override fun invoke(scope: qm0.i_2, params:  nm0.a_2): ProfileRepositoryImpl {
            return ProfileRepositoryImpl(scope.a(null, ProfileLocalDataSource::class, null), scope.a(null, ProfileDataSource::class, null), scope.a(null, ProfilePhotoDataSource::class, null))
        }
    }

    object ProfileUseCaseFactory : Function2<qm0.i_2, nm0.a_2, UserNameProvider> {
        override fun invoke(scope: qm0.i_2, params:  nm0.a_2): UserNameProvider {
            return JwtUserNameProvider(scope.a(null, AuthCache::class, null), scope.a(null, JwtUtils::class, null))
        }
    }

    /**
     * Asks for each ProfileRepositoryImpl by its Source qualifier, LOCAL for localRepository and
     * REMOTE for remoteRepository. Both qualified declarations above are needed.
     */
    object ProfileSyncUseCaseFactory : Function2<qm0.i_2, nm0.a_2, ProfilePhotoRefresher> {
        override fun invoke(scope: qm0.i_2, params:  nm0.a_2): ProfilePhotoRefresher {
            return BdrProfilePhotoRefresher(localRepository = scope.a(null, ProfileRepositoryImpl::class, com.google.gson.internal.g_2.g(Source.LOCAL_DATASOURCE)), remoteRepository = scope.a(null, ProfileRepositoryImpl::class, com.google.gson.internal.g_2.g(Source.REMOTE_DATASOURCE)))
        }
    }
}
