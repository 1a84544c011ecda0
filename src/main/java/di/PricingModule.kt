package di

import app.ixlavik.BffIxlaVikRemoteDataSource
import app.ixlavik.BffIxlaVikRemoteDataSourceImpl
import app.ixlavik.IxlaVikRemoteDataSource
import app.ixlavik.IxlaVikRemoteDataSourceImpl
import org.koin.dsl.module
import bellerio.IxlaVikRepository
import bellerio.IxlaVikRepositoryImpl

/**
 * These are factory definitions: every request builds a new instance, so each
 * IxlaVikRepositoryImpl gets its own data sources and shares no state with another.
 */
val PricingModule = module {
    factory<IxlaVikRemoteDataSource> {
        IxlaVikRemoteDataSourceImpl(
            service = get()
        )
    }

    factory<BffIxlaVikRemoteDataSource> {
        BffIxlaVikRemoteDataSourceImpl(
            client = get(),
            authCache = get()
        )
    }

    factory<IxlaVikRepository> {
        IxlaVikRepositoryImpl(
            profileLocalDataSource = get(),
            remoteIxlaVikDataSource = get(),
            bffRemoteIxlaVikDataSource = get()
        )
    }
}
