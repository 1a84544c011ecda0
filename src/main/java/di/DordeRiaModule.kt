/*
 * Binds the DordeRia local source, remote source and use case as singletons under their
 * interfaces. Every consumer of DordeRiaUseCase therefore shares one instance, which is built on
 * top of the two shared sources.
 */
package di

import app.dorderia.LocalDataSourceImpl
import app.dorderia.RemoteDataSourceImpl
import app.dorderia.DordeRiaLocalDataSource
import app.dorderia.DordeRiaRemoteDataSource
import org.koin.dsl.module
import compensation.DordeRiaUseCase
import compensation.DordeRiaUseCaseImpl

val DordeRiaModule = module {
    single<DordeRiaLocalDataSource> {
        LocalDataSourceImpl(
            dao = get(),
            sharedPreferences = get()
        )
    }

    single<DordeRiaRemoteDataSource> {
        RemoteDataSourceImpl(
            client = get(),
            authCache = get()
        )
    }

    single<DordeRiaUseCase> {
        DordeRiaUseCaseImpl(
            dordeRiaRemoteDataSource = get(),
            localDataSource = get()
        )
    }
}
