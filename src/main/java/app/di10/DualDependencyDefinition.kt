package app.di10

import app.tasks2.TaskLocalDataSource
import app.melrerio.usecases.SavePreviousJustificationTasksUseCaseImpl
import app.alnora.MelreRioRepository
import org.koin.core.parameter.ParametersHolder as a_2
import org.koin.core.scope.Scope as i_2

/**
 * Both dependencies come from the same scope, resolved in argument order; either cast fails if
 * another type comes back.
 */
internal object DualDependencyDefinition : (i_2, a_2) -> SavePreviousJustificationTasksUseCaseImpl {

    override fun invoke(
        scope: i_2,
        parametersHolder: a_2,
    ): SavePreviousJustificationTasksUseCaseImpl {
        return SavePreviousJustificationTasksUseCaseImpl(
            melreRioRepository = scope.get<MelreRioRepository>(),
            taskRepository = scope.get<TaskLocalDataSource>(),
        )
    }
}
