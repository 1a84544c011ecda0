package app.di10

import app.tasks2.TaskLocalDataSource
import app.melrerio.usecases.MelreRioUseCaseImpl
import org.koin.core.parameter.ParametersHolder as a_2
import org.koin.core.scope.Scope as i_2

/**
 * Resolves TaskLocalDataSource from the scope on every call; the cast fails on any other type.
 */
object ServiceSingletonDefinition : (i_2, a_2) -> MelreRioUseCaseImpl {

    override fun invoke(
        scope: i_2,
        parametersHolder: a_2,
    ): MelreRioUseCaseImpl {
        return MelreRioUseCaseImpl(
            repository = scope.get<TaskLocalDataSource>(),
        )
    }
}
