package app.di10

import app.tasks2.TaskLocalDataSource
import app.melrerio.usecases.UpdateJustifiedTasksToAvailableUseCaseImpl
import kotlinx.coroutines.CoroutineScope as h0_2
import org.koin.core.parameter.ParametersHolder as a_2
import org.koin.core.scope.Scope as i_2

/**
 * Resolves both the data source and the externalScope h0_2 by type from the given scope;
 * parameters are unused.
 */
object DispatcherServiceDefinition : (i_2, a_2) -> UpdateJustifiedTasksToAvailableUseCaseImpl {

    override fun invoke(
        scope: i_2,
        parametersHolder: a_2,
    ): UpdateJustifiedTasksToAvailableUseCaseImpl {
        return UpdateJustifiedTasksToAvailableUseCaseImpl(
            taskRepository = scope.get<TaskLocalDataSource>(),
            updateScope = scope.get<h0_2>(),
        )
    }
}
