package di

import coins.CoinsRepository
import coins.CoinsRepositoryImpl
import coins.datasource.CoinsLocalApi
import coins.datasource.CoinsLocalDataSource
import coins.datasource.CoinsRemoteApi
import coins.datasource.CoinsRemoteDataSource
import app.coins2.CoinsPreferences
import api.wallet.WalletApi
import com.priratra.ontap.datasource.coins.dao.CoinsDao
import im0.c_2
import pm0.b_2
import qm0.i_2

internal object CoinsModule {
    internal fun invoke(module: mm0.a_2) {
        // Bound under the CoinsLocalApi interface, so consumers must request CoinsLocalApi, not
        // CoinsLocalDataSource.
        val coinsDaoDefinition: ((i_2, nm0.a_2) -> CoinsLocalApi) = { scope, params  ->
            CoinsLocalDataSource(scope.a(null, CoinsDao::class, null), scope.a(null, CoinsPreferences::class, null))
        }
        val coinsLocalFactory = h6.a_2.a(im0.a_2(b_2.e, CoinsLocalApi::class, null, coinsDaoDefinition, c_2.Singleton), module)
        // Modules created at start also queue their singletons for eager creation
        if (module.a) {
            module.c.add(coinsLocalFactory)
        }

        val coinsMapperDefinition: ((i_2, nm0.a_2) -> CoinsRemoteApi) = { scope, params ->
            CoinsRemoteDataSource(scope.a(null, WalletApi::class, null))
        }
        val coinsRemoteFactory = h6.a_2.a(im0.a_2(b_2.e, CoinsRemoteApi::class, null, coinsMapperDefinition, c_2.Singleton), module)
        // Each binding repeats this check; a singleton added without it is never queued in
        // module.c.
        if (module.a) {
            module.c.add(coinsRemoteFactory)
        }

        // Takes the two interfaces bound above, remote first, then local, matching the
        // CoinsRepositoryImpl constructor order.
        val coinsUseCaseDefinition: ((i_2, nm0.a_2) -> CoinsRepository) = { scope, params  ->
            CoinsRepositoryImpl(scope.a(null, CoinsRemoteApi::class, null), scope.a(null, CoinsLocalApi::class, null))
        }
        val coinsRepositoryFactory = h6.a_2.a(im0.a_2(b_2.e, CoinsRepository::class, null, coinsUseCaseDefinition, c_2.Singleton), module)
        if (module.a) {
            module.c.add(coinsRepositoryFactory)
        }
    }
}
