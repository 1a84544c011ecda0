/*
 * Koin factory that builds a TaskSummaryUseCaseImpl around the TaskLocalDataSource resolved from
 * the scope. Any parameters passed in are ignored.
 */
package app.di5

import app.tasks2.TaskLocalDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import task.usecases.TaskSummaryUseCaseImpl

object AuthDefinition : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        val localDataSource = scope.get<TaskLocalDataSource>()
        return TaskSummaryUseCaseImpl(localDataSource)
    }
}
