/*
 * Koin definition that builds SyncCoinsRepository from the scope's CoinsRepository.
 */
package app.di11

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import coins.CoinsRepository
import com.priratra.ontap.profile.sync.coins.SyncCoinsRepository

/**
 * Bound as SyncRepository under the SyncCoinsRepository string in CoinsModuleDefinition, so a
 * lookup must pass that qualifier.
 */
internal val SyncCoinsRepositoryDefinition: Function2<Scope, ParametersHolder, SyncCoinsRepository> =
    { scope, parametersHolder ->
        SyncCoinsRepository(
            scope.get<CoinsRepository>()
        )
    }
