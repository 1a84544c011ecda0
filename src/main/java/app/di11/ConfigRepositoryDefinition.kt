package app.di11

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import app.profile.usecases.GetBdrTasksUseCaseImpl
import compensation.DordeRiaUseCase

/**
 * Builds GetBdrTasksUseCaseImpl, which DordeRiaModuleDefinition binds as
 * GetBdrTasksUseCase.
 */
internal val ConfigRepositoryDefinition: Function2<Scope, ParametersHolder, GetBdrTasksUseCaseImpl> =
    { scope, parametersHolder ->

        GetBdrTasksUseCaseImpl(scope.get<DordeRiaUseCase>())
    }
