package app.di10

import app.tasks2.TaskLocalDataSource
import app.melrerio.usecases.UpdateJustifiedTasksToAvailableUseCaseImpl
import kotlinx.coroutines.h0_2
import nm0.a_2
import qm0.i_2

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
            taskLocalDataSource = scope.a(null, TaskLocalDataSource::class, null) as TaskLocalDataSource,
            externalScope = scope.a(null, h0_2::class, null) as h0_2,
        )
    }
}
