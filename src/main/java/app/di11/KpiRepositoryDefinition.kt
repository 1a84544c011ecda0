package app.di11

import app.profile.usecases.GetProfileItemsUseCaseImpl
import coins.CoinsRepository

/**
 * Builds GetProfileItemsUseCaseImpl, which CoinsModuleDefinition binds as GetProfileItemsUseCase.
 */
internal val KpiRepositoryDefinition: Function2<qm0.i_2, nm0.a_2, GetProfileItemsUseCaseImpl> =
    { scope, parametersHolder ->

        GetProfileItemsUseCaseImpl(scope.a(null, CoinsRepository::class, null))
    }
