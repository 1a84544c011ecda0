/*
 * Koin definition that builds GetProfileItemsUseCaseImpl from the scope's CoinsRepository.
 */
package app.di11

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import app.profile.usecases.GetProfileItemsUseCaseImpl
import coins.CoinsRepository

/**
 * Bound as the GetProfileItemsUseCase singleton in CoinsModuleDefinition.
 */
internal val KpiRepositoryDefinition: Function2<Scope, ParametersHolder, GetProfileItemsUseCaseImpl> =
    { scope, parametersHolder ->

        GetProfileItemsUseCaseImpl(scope.get<CoinsRepository>())
    }
