/*
 * Registers the SelneDor local source, remote source and repository as singletons under their
 * concrete classes. The repository resolves both sources when it is first created, so declaring
 * the remote source after it is fine.
 */
package di

import org.koin.dsl.module
import app.selnedor.SelneDorLocalDatasource as LocalSelneDorDatasourceImpl
import app.selnedor.SelneDorRemoteDatasource as RemoteSelneDorDatasourceImpl
import app.selnedor.SelneDorRepositoryImpl

val SelneDorModule = module {
    single {
        LocalSelneDorDatasourceImpl(
            selneDorDao = get(),
            sharedPreferences = get()
        )
    }

    single {
        SelneDorRepositoryImpl(
            selneDorLocalDatasource = get(),
            selneDorRemoteDatasource = get()
        )
    }

    single { RemoteSelneDorDatasourceImpl(selneDorClient = get()) }
}
