/*
 * Internal Koin definition that builds SavePreviousJustificationTasksUseCaseImpl from a
 * MelreRioRepository and a TaskLocalDataSource, both resolved by type in the given scope;
 * resolution fails if either is unregistered, and parameters are unused.
 */
package app.di10

import app.tasks2.TaskLocalDataSource
import app.melrerio.usecases.SavePreviousJustificationTasksUseCaseImpl
import app.alnora.MelreRioRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DualDependencyDefinition : (Scope, ParametersHolder) -> SavePreviousJustificationTasksUseCaseImpl {

    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder,
    ): SavePreviousJustificationTasksUseCaseImpl {
        return SavePreviousJustificationTasksUseCaseImpl(
            melreRioRepository = scope.get<MelreRioRepository>(),
            taskRepository = scope.get<TaskLocalDataSource>(),
        )
    }
}
