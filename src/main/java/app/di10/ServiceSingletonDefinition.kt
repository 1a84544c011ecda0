/*
 * Builds MelreRioUseCaseImpl with the TaskLocalDataSource resolved from the supplied scope as its
 * repository; parameters are ignored, and a missing TaskLocalDataSource binding makes resolution
 * fail.
 */
package app.di10

import app.tasks2.TaskLocalDataSource
import app.melrerio.usecases.MelreRioUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ServiceSingletonDefinition : (Scope, ParametersHolder) -> MelreRioUseCaseImpl {

    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder,
    ): MelreRioUseCaseImpl {
        return MelreRioUseCaseImpl(
            repository = scope.get<TaskLocalDataSource>(),
        )
    }
}
