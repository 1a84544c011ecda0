/*
 * Wires the SyviRel sources and repository as singletons, and also binds the repository to the
 * SyviRelRepository interface.
 */
package di

import app.offline.usecase.FeatureToggle
import org.koin.dsl.bind
import org.koin.dsl.module
import app.syvirel.SyviRelLocalDatasource
import app.syvirel.SyviRelRemoteDatasource
import app.syvirel.SyviRelRepository
import app.syvirel.SyviRelRepositoryImpl

val SyviRelModule = module {
    single {
        SyviRelLocalDatasource(
            syviRelDao = get(),
            sharedPreferences = get(),
            updateScope = get(),
        )
    }

    single { SyviRelRepositoryImpl(localDataSource = get(), remoteDataSource = get()) } bind SyviRelRepository::class

    single {
        // The toggle is read only once, when this single is built, so the remote source keeps that
        // value for the lifetime of the container.
        val featureToggle = get<FeatureToggle>()
        SyviRelRemoteDatasource(syviRelClient = get(), isV4ApisActive = featureToggle.isEnabled())
    }
}
