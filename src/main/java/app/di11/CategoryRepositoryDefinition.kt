/*
 * Koin definition that builds LastSyncTimeProviderImpl from the scope's CoinsRepository.
 */
package app.di11

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import app.profile.usecases.LastSyncTimeProviderImpl
import coins.CoinsRepository

/**
 * Bound as the LastSyncTimeProvider singleton in CoinsModuleDefinition.
 */
internal val CategoryRepositoryDefinition: Function2<Scope, ParametersHolder, LastSyncTimeProviderImpl> =
    { scope, parametersHolder ->

        LastSyncTimeProviderImpl(scope.get<CoinsRepository>())
    }
