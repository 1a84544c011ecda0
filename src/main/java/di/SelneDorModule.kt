package di

import org.koin.dsl.module
import app.selnedor.LocalSelneDorDatasourceImpl
import app.selnedor.RemoteSelneDorDatasourceImpl
import app.selnedor.SelneDorRepositoryImpl

/**
 * These entries bind concrete classes only, so get() finds them only where a parameter declares
 * that exact class.
 */
val SelneDorModule = module {
    single {
        LocalSelneDorDatasourceImpl(
            selneDorDao = get(),
            preferences = get()
        )
    }

    single {
        SelneDorRepositoryImpl(
            localDatasource = get(),
            remoteDatasource = get()
        )
    }

    // Declared after the repository that needs it; lazy resolution makes this order harmless.
    single { RemoteSelneDorDatasourceImpl(justificationsService = get()) }
}
