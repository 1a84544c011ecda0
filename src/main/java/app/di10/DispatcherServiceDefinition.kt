package app.di10

import app.tasks2.TaskLocalDataSource
import app.melrerio.usecases.UpdateJustifiedTasksToAvailableUseCaseImpl
import kotlinx.coroutines.CoroutineScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Resolves both the data source and the externalScope CoroutineScope by type from the given scope;
 * parameters are unused.
 */
object DispatcherServiceDefinition : (Scope, ParametersHolder) -> UpdateJustifiedTasksToAvailableUseCaseImpl {

    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder,
    ): UpdateJustifiedTasksToAvailableUseCaseImpl {
        return UpdateJustifiedTasksToAvailableUseCaseImpl(
            taskRepository = scope.get<TaskLocalDataSource>(),
            updateScope = scope.get<CoroutineScope>(),
        )
    }
}
