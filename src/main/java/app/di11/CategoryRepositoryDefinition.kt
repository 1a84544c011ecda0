package app.di11

import app.profile.usecases.LastSyncTimeProviderImpl
import coins.CoinsRepository

/**
 * Builds LastSyncTimeProviderImpl, which CoinsModuleDefinition binds as LastSyncTimeProvider.
 */
internal val CategoryRepositoryDefinition: Function2<qm0.i_2, nm0.a_2, LastSyncTimeProviderImpl> =
    { scope, parametersHolder ->

        LastSyncTimeProviderImpl(scope.a(null, CoinsRepository::class, null))
    }
