package app.di11

import app.profile.usecases.GetBdrTasksUseCaseImpl
import compensation.DordeRiaUseCase

/**
 * Builds GetBdrTasksUseCaseImpl, which DordeRiaModuleDefinition binds as
 * GetBdrTasksUseCase.
 */
internal val ConfigRepositoryDefinition: Function2<qm0.i_2, nm0.a_2, GetBdrTasksUseCaseImpl> =
    { scope, parametersHolder ->

        GetBdrTasksUseCaseImpl(scope.a(null, DordeRiaUseCase::class, null))
    }
